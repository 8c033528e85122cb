// Stand-in for net.minecraft.world.level.SignalGetter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface SignalGetter extends BlockGetter {
    default boolean m_276867_(BlockPos a0) { return false; }
}
