// Stand-in for net.minecraftforge.forgespi.language.IModInfo (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
    String getModId();
}
