// Stand-in for net.minecraftforge.common.capabilities.ICapabilityProvider (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider {
    default <T> LazyOptional<T> getCapability(Capability<T> a0, Direction a1) { return null; }
}
