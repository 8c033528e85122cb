// Stand-in for net.minecraft.nbt.Tag (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.nbt;



public interface Tag {

}
