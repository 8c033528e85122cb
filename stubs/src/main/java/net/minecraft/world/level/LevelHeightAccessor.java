// Stand-in for net.minecraft.world.level.LevelHeightAccessor (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** The build height of the overworld: -64 to 319. */
public interface LevelHeightAccessor {
    /**
     * Fixed for every level; Minecraft reads the dimension.
     */
    default int getMinBuildHeight() { return -64; }
    default int getMaxBuildHeight() { return 320; }

    default boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.m_123342_() < getMinBuildHeight() || pos.m_123342_() >= getMaxBuildHeight();
    }
}
