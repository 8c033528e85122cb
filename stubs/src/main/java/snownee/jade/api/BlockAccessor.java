// Stand-in for snownee.jade.api.BlockAccessor (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Jade's real accessor also exposes level, position, side and block; this stub has only these
 * getters.
 */
public interface BlockAccessor extends Accessor<BlockHitResult> {
    BlockEntity getBlockEntity();
    BlockState getBlockState();

    public interface Builder {
        BlockAccessor.Builder player(Player player);
        BlockAccessor.Builder serverData(CompoundTag serverData);
        BlockAccessor.Builder blockEntity(BlockEntity a0);
        BlockAccessor.Builder blockState(BlockState a0);
        BlockAccessor build();
        BlockAccessor.Builder fakeBlock(ItemStack a0);
        BlockAccessor.Builder from(BlockAccessor a0);
    }
}
