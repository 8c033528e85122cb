// Stand-in for net.minecraftforge.fml.ModList (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml;

import java.util.List;

import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
    private static ModList instance;

    private final List<ModFileScanData> scanData;

    public ModList(List<ModFileScanData> scanData) {
        this.scanData = List.copyOf(scanData);
    }

    /** The loaded mods; null until the loader has scanned the mod files. */
    public static ModList get() { return instance; }

    /** The loader's part: publishes the scanned mod files. */
    public static void set(ModList modList) { instance = modList; }

    public List<ModFileScanData> getAllScanData() { return scanData; }
}
