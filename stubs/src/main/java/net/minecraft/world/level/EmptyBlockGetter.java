// Stand-in for net.minecraft.world.level.EmptyBlockGetter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A world of air. */
public enum EmptyBlockGetter implements BlockGetter {
    INSTANCE;

    public BlockEntity m_7702_(BlockPos pos) { return null; }
    public BlockState m_8055_(BlockPos pos) { return Blocks.AIR.m_49966_(); }
}
