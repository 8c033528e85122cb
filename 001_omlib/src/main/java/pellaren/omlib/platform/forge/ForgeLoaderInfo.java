/*
 * Gives Forge's config folder, from FMLPaths, as the loader's config directory for ConfigManager's
 * files.
 */
package pellaren.omlib.platform.forge;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

import pellaren.omlib.platform.LoaderInfo;

public final class ForgeLoaderInfo implements LoaderInfo {

    @Override
    public Path configDir() {
        return FMLPaths.CONFIGDIR.get();
    }
}
