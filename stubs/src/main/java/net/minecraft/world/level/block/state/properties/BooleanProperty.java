// Stand-in for net.minecraft.world.level.block.state.properties.BooleanProperty (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state.properties;



public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty() {}
    public static BooleanProperty m_61465_(String a0) { return null; }
}
