package pellaren.omlib.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import pellaren.omlib.OMLib;
import pellaren.omlib.platform.Platform;

/**
 * One mod's config, kept as a JSON file in the loader's config folder. The file is written with
 * the defaults when absent, and rewritten when it lacks keys or the fix-up step changed a value.
 * A server's config applied on join replaces the local one in memory only, until
 * {@link #useLocalConfigs()}.
 */
public final class ConfigManager<T> {
    /**
     * Pretty printing keeps the written file readable for hand edits. The same instance builds the
     * trees that readLocal compares.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /** One manager per mod id, in registration order. */
    private static final Map<String, ConfigManager<?>> MANAGERS = new LinkedHashMap<>();

    private final String modId;
    private final Path file;
    private final Class<T> type;
    private final Supplier<T> defaults;
    private final BiConsumer<T, ConfigValidator> fixer;
    /**
     * local never changes after construction. active is volatile, so a swap made on one thread is
     * seen by readers on another without locking.
     */
    private final T local;
    private volatile T active;

    /**
     * Reads {@code <config folder>/<modId>.json} and registers the manager under {@code modId}.
     * {@code fixer} corrects each config read, reporting through the validator.
     */
    public static <T> ConfigManager<T> register(String modId, Class<T> type, Supplier<T> defaults,
                                                BiConsumer<T, ConfigValidator> fixer) {
        // The path is fixed at registration. The file is read right away, inside the constructor.
        return new ConfigManager<>(modId, Platform.loaderInfo().configDir().resolve(modId + ".json"),
                type, defaults, fixer);
    }

    ConfigManager(String modId, Path file, Class<T> type, Supplier<T> defaults, BiConsumer<T, ConfigValidator> fixer) {
        this.modId = modId;
        this.file = file;
        this.type = type;
        this.defaults = defaults;
        this.fixer = fixer;
        // readLocal needs file, type, defaults and fixer, so it runs only after they are set.
        this.local = readLocal();
        this.active = local;
        // A second registration under the same mod id replaces the first in the map but keeps the
        // original position in the order.
        MANAGERS.put(modId, this);
    }

    public static Collection<ConfigManager<?>> all() {
        return Collections.unmodifiableCollection(MANAGERS.values());
    }

    /**
     * The config in force: the server's while connected to one that sent it, else the local one.
     */
    public T get() {
        return active;
    }

    public String modId() {
        return modId;
    }

    /** The local config as JSON, never a server's. */
    public String localJson() {
        return GSON.toJson(local);
    }

    /**
     * Replaces the config of {@code modId} in memory with the server's. An unknown mod id or
     * unreadable JSON keeps the local config.
     */
    public static void applyServerConfig(String modId, String json) {
        ConfigManager<?> manager = MANAGERS.get(modId);
        if (manager == null) {
            OMLib.LOGGER.warn("Config: the server sent a config for unknown mod {}", modId);
            return;
        }
        manager.applyServer(json);
    }

    /** Undoes {@link #applyServerConfig} for every manager. */
    public static void useLocalConfigs() {
        for (ConfigManager<?> manager : MANAGERS.values()) {
            manager.useLocal();
        }
    }

    private void applyServer(String json) {
        try {
            // The validator's report is ignored here. A server config is only applied, never
            // written.
            active = parse(JsonParser.parseString(json), new ConfigValidator());
        } catch (JsonParseException | IllegalStateException e) {
            OMLib.LOGGER.warn("Config: the server's config for {} could not be read", modId, e);
        }
    }

    private void useLocal() {
        active = local;
    }

    private T readLocal() {
        // A missing file gets the defaults unfixed. The fixer runs only on configs read from JSON.
        if (!Files.exists(file)) {
            T config = defaults.get();
            write(config);
            return config;
        }
        try {
            JsonElement tree = JsonParser.parseString(Files.readString(file));
            ConfigValidator validator = new ConfigValidator();
            T config = parse(tree, validator);
            // Rewritten when a value was fixed or the file lacks keys, so it shows every option.
            if (validator.changed() || !GSON.toJsonTree(config).equals(tree)) {
                write(config);
            }
            return config;
        } catch (IOException | JsonParseException | IllegalStateException e) {
            // The file is left as it is, so the user's edits are not lost.
            OMLib.LOGGER.error("Config: {} could not be read, using the defaults", file, e);
            return defaults.get();
        }
    }

    /** Keys missing from {@code tree} keep their defaults; the result is then fixed up. */
    private T parse(JsonElement tree, ConfigValidator validator) {
        // Defaults come first, so a file holding only one key still yields every other key at its
        // default value.
        T config = GSON.fromJson(merge(GSON.toJsonTree(defaults.get()), tree), type);
        // The fixer edits config in place and reports what it corrected through the validator.
        fixer.accept(config, validator);
        return config;
    }

    /**
     * Objects merge key by key; a null (or an empty file) keeps {@code base}, and any other value
     * of {@code over} replaces it.
     */
    private static JsonElement merge(JsonElement base, JsonElement over) {
        // An empty file parses to JSON null, so the defaults stand. A null value inside an object
        // likewise keeps that key's default.
        if (over.isJsonNull()) {
            return base;
        }
        // Arrays and primitives replace the default whole, so a list in the file is never merged
        // element by element. A type mismatch also takes over's value.
        if (!base.isJsonObject() || !over.isJsonObject()) {
            return over;
        }
        // Works on a copy, so base is left as it was.
        JsonObject merged = base.getAsJsonObject().deepCopy();
        for (Map.Entry<String, JsonElement> entry : over.getAsJsonObject().entrySet()) {
            JsonElement old = merged.get(entry.getKey());
            // Keys unknown to the defaults are kept as given. Gson skips them when mapping to the
            // type.
            merged.add(entry.getKey(), old == null ? entry.getValue() : merge(old, entry.getValue()));
        }
        return merged;
    }

    private void write(T config) {
        try {
            // The parent folder is created first, so a missing config folder does not fail the
            // write.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            OMLib.LOGGER.error("Config: {} could not be written", file, e);
        }
    }
}
