/*
 * Checks how OMTConfig loads, repairs and rewrites its JSON file, and how a joining client
 * switches to the server's copy. Each test first points the fml.gameDir property at its own temp
 * folder. Afterwards init runs once more against an empty folder, so the shared OMTConfig state
 * holds defaults again, and the earlier property value is put back or cleared. The config is
 * driven only through OMTConfig.init and read back through OMTConfig.get,
 * ConfigLogicSettings.INSTANCE and the file on disk.
 */
package pellaren.openmodularturrets.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.TurretRegistry;

class OMTConfigTest {
    private static final String LASER = TurretType.LASER_TURRET.getId();

    @TempDir
    Path dir;
    private String gameDir;

    @BeforeEach
    void useTempGameDir() {
        // Saved so restore can put back whatever value the surrounding run had set, or clear the
        // property if there was none.
        gameDir = System.getProperty("fml.gameDir");
        // init finds its config file under this property, so each test reads and writes only its
        // own temp folder.
        System.setProperty("fml.gameDir", dir.toString());
    }

    /** Leaves a config with the defaults and the registered add-ons, as a fresh start has. */
    @AfterEach
    void restore() throws IOException {
        // A new, empty subfolder means init finds no file and falls back to defaults, whatever
        // this test wrote into the main folder.
        System.setProperty("fml.gameDir", Files.createDirectories(dir.resolve("restore")).toString());
        OMTConfig.init(TurretRegistry.addonDefaultStats());
        if (gameDir == null) {
            System.clearProperty("fml.gameDir");
        } else {
            System.setProperty("fml.gameDir", gameDir);
        }
    }

    private Path file() {
        return dir.resolve("config/openmodularturrets.json");
    }

    private void write(String json) throws IOException {
        // A fresh temp folder has no config subfolder yet, so it is created before writing.
        Files.createDirectories(file().getParent());
        Files.writeString(file(), json);
    }

    @Test
    void firstStartWritesTheDefaults() throws IOException {
        // An empty map gives no add-on stats. With no file present, init writes one naming the
        // laser, and the loaded laser stats equal those of a fresh ConfigData.Turrets.
        OMTConfig.init(Map.of());
        assertTrue(Files.readString(file()).contains(LASER));
        assertEquals(new ConfigData.Turrets().get(TurretType.LASER_TURRET).toStats(),
                OMTConfig.get().turrets.get(TurretType.LASER_TURRET).toStats());
    }

    @Test
    void aChangedValueIsReadBackAndReachesTheLogic() throws IOException {
        // Only baseRange is given for the laser, so its other fields, such as enabled checked
        // below, must fall back to defaults.
        write("{\"turrets\": {\"types\": {\"" + LASER + "\": {\"baseRange\": 30}}}}");
        OMTConfig.init(Map.of());
        // The edited range appears in ConfigLogicSettings, the view the turret logic reads, not
        // only in the raw data.
        assertEquals(30, ConfigLogicSettings.INSTANCE.turret(TurretType.LASER_TURRET).baseRange());
        assertTrue(OMTConfig.get().turrets.get(TurretType.LASER_TURRET).enabled);
    }

    @Test
    void aBadValueIsFixedInMemoryAndInTheFile() throws IOException {
        // Two bad inputs at once: a negative range, and a blocked entity string that is not a
        // valid id listed beside a valid one.
        write("{\"turrets\": {\"types\": {\"" + LASER + "\": {\"baseRange\": -5}}},"
                + " \"general\": {\"blockedEntities\": [\"minecraft:bat\", \"Not An Id\"]}}");
        OMTConfig.init(Map.of());
        // The range of -5 comes back as 0, and the invalid id is dropped while the valid one
        // stays.
        assertEquals(0, OMTConfig.get().turrets.get(TurretType.LASER_TURRET).baseRange);
        assertEquals(Set.of("minecraft:bat"), ConfigLogicSettings.INSTANCE.blockedEntities());
        // Whitespace is stripped so the checks don't depend on indentation; the comma after 0
        // keeps a value such as 0.5 from matching.
        String json = Files.readString(file()).replaceAll("\\s", "");
        assertTrue(json.contains("\"baseRange\":0,"));
        assertFalse(json.contains("NotAnId"));
    }

    @Test
    void aJoiningPlayerUsesTheServersConfigUntilLoggingOut() {
        TestWorld world = new TestWorld();
        Minecraft minecraft = Minecraft.m_91087_();
        ConfigData local = OMTConfig.get();
        // A value unlikely to be a default marks the local copy, so the copy received later can be
        // shown to carry it.
        local.bases.claimSpreadLimit = 7;
        // The single-player owner plays on their own config; nothing is sent.
        world.server.m_236740_(world.player.m_36316_());
        minecraft.connect(world.player);
        assertSame(local, OMTConfig.get());

        minecraft.connect(world.join("Bob"));
        // A second player's connection makes OMTConfig.get return a different object that still
        // holds 7, so its values come from the server rather than from defaults.
        assertNotSame(local, OMTConfig.get());
        assertEquals(7, OMTConfig.get().bases.claimSpreadLimit);

        // Logging out brings back the very same local object, not a copy of it.
        minecraft.disconnect();
        assertSame(local, OMTConfig.get());
    }
}
