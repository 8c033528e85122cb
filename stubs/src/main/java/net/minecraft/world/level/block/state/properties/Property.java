// Stand-in for net.minecraft.world.level.block.state.properties.Property (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state.properties;



public abstract class Property<T extends Comparable<T>> {
    protected Property() {}
}
