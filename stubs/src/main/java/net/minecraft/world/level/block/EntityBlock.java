// Stand-in for net.minecraft.world.level.block.EntityBlock (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.entity.BlockEntityTicker;

public interface EntityBlock {
    default BlockEntity m_142194_(BlockPos a0, BlockState a1) { return null; }
    default <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level a0, BlockState a1, BlockEntityType<T> a2) { return null; }
}
