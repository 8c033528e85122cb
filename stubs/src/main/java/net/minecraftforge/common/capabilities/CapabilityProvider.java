// Stand-in for net.minecraftforge.common.capabilities.CapabilityProvider (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    protected CapabilityProvider() {}
    public <T> LazyOptional<T> getCapability(Capability<T> a0, Direction a1) { return null; }
}
