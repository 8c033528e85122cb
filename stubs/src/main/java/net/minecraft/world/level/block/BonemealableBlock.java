// Stand-in for net.minecraft.world.level.block.BonemealableBlock (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.LevelReader;

public interface BonemealableBlock {
    default boolean m_7370_(LevelReader a0, BlockPos a1, BlockState a2, boolean a3) { return false; }
}
