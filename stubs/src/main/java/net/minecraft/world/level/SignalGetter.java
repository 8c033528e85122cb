// Stand-in for net.minecraft.world.level.SignalGetter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** Redstone power; the stand-in has weak power only (no power through blocks). */
public interface SignalGetter extends BlockGetter {
    /** getSignal(pos, direction): the power the block at pos sends in that direction. */
    default int getSignal(BlockPos pos, Direction direction) {
        return m_8055_(pos).getSignal(this, pos, direction);
    }

    /** hasNeighborSignal(pos) */
    default boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            if (getSignal(pos.m_121945_(d), d) > 0) return true;
        }
        return false;
    }
}
