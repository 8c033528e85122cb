// Stand-in for net.minecraft.world.level.block.BaseEntityBlock (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.entity.BlockEntityTicker;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock() {}
    protected BaseEntityBlock(BlockBehaviour.Properties a0) {}
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(BlockEntityType<A> a0, BlockEntityType<E> a1, BlockEntityTicker<? super E> a2) { return null; }
}
