package pellaren.openmodularturrets.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pellaren.openmodularturrets.TestWorld;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModCreativeTabs;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.registry.TurretRegistry;

/** The config's jobs in a game started through the start: the user edits the file, the game reads it again. */
class ConfigJobsTest {
    private static final TurretType POTATO = TurretType.POTATO_CANNON_TURRET;

    @TempDir
    Path dir;

    /** Reads the config again from a fresh folder, so later tests see the defaults. */
    @AfterEach
    void restore() throws IOException {
        // The restore folder is new and empty, and null writes no entry, so this read leaves the
        // defaults and not the file the test wrote under dir.
        readConfig(Files.createDirectories(dir.resolve("restore")), null);
    }

    @Test
    void aDisabledTurretIsHiddenFromTheCreativeTab() throws IOException {
        // The turret must be listed before the edit, so its later absence comes from the file that
        // was read again.
        StandInLauncher.boot();
        assertTrue(tabItems().contains(ModItems.TURRETS.get(POTATO)));
        readConfig(dir, "{\"enabled\": false}");
        List<Item> items = tabItems();
        assertFalse(items.contains(ModItems.TURRETS.get(POTATO)));
        // Only the potato cannon's entry was changed, so the other turrets stay in the tab.
        assertTrue(items.contains(ModItems.TURRETS.get(TurretType.MACHINE_GUN_TURRET)));
    }

    @Test
    void aChangedRangeReachesABasesTurret() throws IOException {
        TestWorld world = new TestWorld();
        BlockPos base = world.place(ModItems.TURRET_BASE_TIER_ONE, TestWorld.GROUND, Direction.UP);
        world.place(ModItems.TURRETS.get(POTATO), base, Direction.UP);
        TargetingSettings targeting = world.base(base).getLogic().getTargetingSettings();
        // The range starts at the configured value, so the later 3 can only come from reading the
        // file again.
        assertEquals(OMTConfig.get().turrets.get(POTATO).baseRange, targeting.getMaxRange());
        readConfig(dir, "{\"baseRange\": 3}");
        // The base reads its turrets' range from the config every 5 ticks.
        assertTrue(world.tickUntil(5, () -> targeting.getMaxRange() == 3));
        // The working range follows the new maximum as well, not only the cap.
        assertEquals(3, targeting.getRange());
    }

    /** The creative tab's items, as the game lists them when the tab is shown. */
    private static List<Item> tabItems() {
        ModCreativeTabs.MAIN.m_269498_(new CreativeModeTab.ItemDisplayParameters(null, false, null));
        return ModCreativeTabs.MAIN.m_260957_().stream().map(ItemStack::m_41720_).toList();
    }

    /** Writes the potato cannon's entry (when given) to the config in {@code gameDir} and reads the config as the start does. */
    private static void readConfig(Path gameDir, String potatoEntry) throws IOException {
        // The old value is saved so other tests keep their game dir. It is cleared when it was
        // unset, because System.setProperty rejects null.
        String old = System.getProperty("fml.gameDir");
        System.setProperty("fml.gameDir", gameDir.toString());
        if (potatoEntry != null) {
            Files.createDirectories(gameDir.resolve("config"));
            // The entry is spliced into the JSON as it is, so it must be a complete JSON object.
            Files.writeString(gameDir.resolve("config/openmodularturrets.json"),
                    "{\"turrets\": {\"types\": {\"" + POTATO.getId() + "\": " + potatoEntry + "}}}");
        }
        OMTConfig.init(TurretRegistry.addonDefaultStats());
        if (old == null) {
            System.clearProperty("fml.gameDir");
        } else {
            System.setProperty("fml.gameDir", old);
        }
    }
}
