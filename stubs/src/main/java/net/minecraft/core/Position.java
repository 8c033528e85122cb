// Stand-in for net.minecraft.core.Position (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

/** A point in the world. */
public interface Position {
    double x();
    double y();
    double z();
}
