// Stand-in for net.minecraftforge.api.distmarker.Dist (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.api.distmarker;



/**
 * Lacks Forge's DEDICATED_SERVER.
 */
public enum Dist {
    CLIENT;
}
