// Stand-in for net.minecraft.util.StringRepresentable (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.util;

/** A value with a lower-case name for data files and block-state properties. */
public interface StringRepresentable {
    String getSerializedName();
}
