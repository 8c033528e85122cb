// Stand-in for net.minecraftforge.fml.loading.FMLPaths (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    /** The folder under the game directory, taken from the system property {@code fml.gameDir} or the working directory. */
    public Path get() {
        // Never creates the folder, unlike Forge.
        return Path.of(System.getProperty("fml.gameDir", ".")).resolve(relative).toAbsolutePath().normalize();
    }
}
