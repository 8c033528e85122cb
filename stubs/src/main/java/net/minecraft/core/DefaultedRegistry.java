// Stand-in for net.minecraft.core.DefaultedRegistry (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;



public interface DefaultedRegistry<T> extends Registry<T> {

}
