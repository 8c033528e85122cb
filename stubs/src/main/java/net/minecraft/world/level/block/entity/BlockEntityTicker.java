// Stand-in for net.minecraft.world.level.block.entity.BlockEntityTicker (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockEntityTicker<T extends BlockEntity> {
    void m_155252_(Level a0, BlockPos a1, BlockState a2, T a3);
}
