// Stand-in for net.minecraftforge.fml.ModList (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml;

import net.minecraftforge.forgespi.language.ModFileScanData;
import java.util.*;

public class ModList {
    protected ModList() {}
    public static ModList get() { return null; }
    public List<ModFileScanData> getAllScanData() { return null; }
}
