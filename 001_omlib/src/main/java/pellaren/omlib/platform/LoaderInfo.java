package pellaren.omlib.platform;

import java.nio.file.Path;

/**
 * Facts about the running loader.
 */
public interface LoaderInfo {

    /**
     * The folder that holds the mods' config files.
     */
    Path configDir();
}
