// Stand-in for snownee.jade.api.BlockAccessor (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public interface BlockAccessor extends Accessor<BlockHitResult> {
    default BlockEntity getBlockEntity() { return null; }
    default BlockState getBlockState() { return null; }
    public interface Builder {
        default BlockAccessor.Builder blockEntity(BlockEntity a0) { return null; }
        default BlockAccessor.Builder blockState(BlockState a0) { return null; }
        default BlockAccessor build() { return null; }
        default BlockAccessor.Builder fakeBlock(ItemStack a0) { return null; }
        default BlockAccessor.Builder from(BlockAccessor a0) { return null; }
    }
}
