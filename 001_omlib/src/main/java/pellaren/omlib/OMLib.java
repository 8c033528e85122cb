package pellaren.omlib;

import net.minecraft.resources.ResourceLocation;

import pellaren.omlib.compat.VersionCompat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared constants and identifier factory for the OMLib library.
 */
public final class OMLib {

    /** Mod ID, used as the resource namespace. */
    public static final String MOD_ID = "omlib";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Private constructor: the class holds only constants and a static factory.
     */
    private OMLib() {
    }

    /**
     * Creates a {@link ResourceLocation} namespaced to this library.
     *
     * @param path the resource path (e.g. {@code "blocks/example"})
     * @return a {@link ResourceLocation} in the {@code omlib} namespace
     */
    public static ResourceLocation id(String path) {
        // Callers pass only the path; the namespace is always MOD_ID.
        return VersionCompat.id(MOD_ID, path);
    }
}
