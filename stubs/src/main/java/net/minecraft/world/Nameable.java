// Stand-in for net.minecraft.world.Nameable (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;



public interface Nameable {

}
