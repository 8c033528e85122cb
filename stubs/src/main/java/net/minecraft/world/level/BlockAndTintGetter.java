// Stand-in for net.minecraft.world.level.BlockAndTintGetter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** Blocks plus light. */
public interface BlockAndTintGetter extends BlockGetter {
    /** canSeeSky(pos): every block from pos up lets the sky light through. */
    default boolean m_45527_(BlockPos pos) {
        // Scans the blocks; the game reads stored sky light.
        for (int y = pos.m_123342_(); y < getMaxBuildHeight(); y++) {
            BlockPos p = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            if (m_8055_(p).m_60739_(this, p) > 0) return false;
        }
        return true;
    }
}
