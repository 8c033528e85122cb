// Stand-in for net.minecraft.world.level.block.state.StateDefinition (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    protected StateDefinition() {}
    public S m_61090_() { return null; }
    public static class Builder<O, S extends StateHolder<O, S>> {
        protected Builder() {}
        public StateDefinition.Builder<O,S> m_61104_(Property<?>... a0) { return null; }
    }
}
