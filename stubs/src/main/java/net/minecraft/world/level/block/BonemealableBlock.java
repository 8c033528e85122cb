// Stand-in for net.minecraft.world.level.block.BonemealableBlock (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** A block that takes bone meal. */
public interface BonemealableBlock {
    /** isValidBonemealTarget(level, pos, state, isClient) */
    boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient);
}
