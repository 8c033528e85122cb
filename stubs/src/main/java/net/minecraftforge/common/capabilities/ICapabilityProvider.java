// Stand-in for net.minecraftforge.common.capabilities.ICapabilityProvider (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider {
    /** The capability on that side (null = unspecified), or an empty optional. */
    <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side);
}
