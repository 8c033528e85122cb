// Stand-in for net.minecraft.world.level.block.state.properties.EnumProperty (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    protected EnumProperty() {}
}
