// Stand-in for net.minecraft.world.level.block.state.StateHolder (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected StateHolder() {}
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> a0, V a1) { return null; }
    public boolean m_61138_(Property<?> a0) { return false; }
    public <T extends Comparable<T>> T m_61143_(Property<T> a0) { return null; }
}
