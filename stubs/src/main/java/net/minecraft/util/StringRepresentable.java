// Stand-in for net.minecraft.util.StringRepresentable (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.util;



public interface StringRepresentable {

}
