// Stand-in for net.minecraft.world.level.block.state.properties.IntegerProperty (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state.properties;



public class IntegerProperty extends Property<Integer> {
    protected IntegerProperty() {}
    public static IntegerProperty m_61631_(String a0, int a1, int a2) { return null; }
}
