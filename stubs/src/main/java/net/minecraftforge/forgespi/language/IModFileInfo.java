// Stand-in for net.minecraftforge.forgespi.language.IModFileInfo (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.forgespi.language;

import java.util.*;

public interface IModFileInfo {
    List<IModInfo> getMods();
}
