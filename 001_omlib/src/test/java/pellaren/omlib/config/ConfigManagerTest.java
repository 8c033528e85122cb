package pellaren.omlib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigManagerTest {
    private static final String MOD_ID = "omlib_test";

    @TempDir
    Path dir;

    static final class TestConfig {
        int range = 5;
        String name = "base";
    }

    private ConfigManager<TestConfig> manager() {
        return new ConfigManager<>(MOD_ID, dir.resolve("sub/test.json"), TestConfig.class, TestConfig::new,
                (config, validator) -> config.range = validator.range("range", config.range, 1, 10));
    }

    private void writeFile(String json) throws IOException {
        Files.createDirectories(dir.resolve("sub"));
        Files.writeString(dir.resolve("sub/test.json"), json);
    }

    private String file() throws IOException {
        return Files.readString(dir.resolve("sub/test.json")).replaceAll("\\s", "");
    }

    @Test
    void writesTheDefaultsWhenAbsent() throws IOException {
        assertEquals(5, manager().get().range);
        assertEquals("{\"range\":5,\"name\":\"base\"}", file());
    }

    @Test
    void readsAChangedValueAndKeepsDefaultsForMissingKeys() throws IOException {
        writeFile("{\"range\": 7}");
        ConfigManager<TestConfig> manager = manager();
        assertEquals(7, manager.get().range);
        assertEquals("base", manager.get().name);
        assertEquals("{\"range\":7,\"name\":\"base\"}", file());
    }

    @Test
    void fixesABadValueAndRewritesTheFile() throws IOException {
        writeFile("{\"range\": 99, \"name\": \"x\"}");
        assertEquals(10, manager().get().range);
        assertEquals("{\"range\":10,\"name\":\"x\"}", file());
    }

    @Test
    void serverConfigAppliesInMemoryUntilReverted() throws IOException {
        ConfigManager<TestConfig> manager = manager();
        assertTrue(ConfigManager.all().contains(manager));
        ConfigManager.applyServerConfig(MOD_ID, "{\"range\": 3}");
        assertEquals(3, manager.get().range);
        assertTrue(manager.localJson().replaceAll("\\s", "").contains("\"range\":5"));
        assertEquals("{\"range\":5,\"name\":\"base\"}", file());
        ConfigManager.useLocalConfigs();
        assertEquals(5, manager.get().range);
    }
}
