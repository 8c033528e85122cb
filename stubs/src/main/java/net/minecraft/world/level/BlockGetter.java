// Stand-in for net.minecraft.world.level.BlockGetter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.extensions.IForgeBlockGetter;

public interface BlockGetter extends LevelHeightAccessor, net.minecraftforge.common.extensions.IForgeBlockGetter {
    default BlockHitResult m_45547_(ClipContext a0) { return null; }
    default BlockEntity m_7702_(BlockPos a0) { return null; }
    default BlockState m_8055_(BlockPos a0) { return null; }
}
