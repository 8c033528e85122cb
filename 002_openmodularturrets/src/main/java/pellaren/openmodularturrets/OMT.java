package pellaren.openmodularturrets;

import net.minecraft.resources.ResourceLocation;

import pellaren.omlib.compat.VersionCompat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Root mod identity: the mod id, the shared logger and resource
 * locations in the mod's namespace.
 */
public final class OMT {

    /**
     * The namespace for every id built by id(), and the logger's name; changing it moves all of
     * the mod's resource locations.
     */
    public static final String MOD_ID = "openmodularturrets";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private OMT() {}

    /** A resource location in this mod's namespace. */
    public static ResourceLocation id(String path) {
        // The path is used as given, in the mod's namespace.
        return VersionCompat.id(MOD_ID, path);
    }
}
