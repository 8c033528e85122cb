// Stand-in for net.minecraft.core.Position (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;



public interface Position {

}
