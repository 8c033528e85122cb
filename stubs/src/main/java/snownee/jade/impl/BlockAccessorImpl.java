// Stand-in for snownee.jade.impl.BlockAccessorImpl (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.impl;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import snownee.jade.api.BlockAccessor;

/** The block a player looks at, as the providers see it. */
public class BlockAccessorImpl implements BlockAccessor {
    private final Player player;
    private final CompoundTag serverData;
    private final BlockState blockState;
    private final BlockEntity blockEntity;

    private BlockAccessorImpl(Builder builder) {
        player = builder.player;
        serverData = builder.serverData;
        blockState = builder.blockState;
        blockEntity = builder.blockEntity;
    }

    public Player getPlayer() { return player; }
    public CompoundTag getServerData() { return serverData; }
    public BlockEntity getBlockEntity() { return blockEntity; }
    public BlockState getBlockState() { return blockState; }

    public static class Builder implements BlockAccessor.Builder {
        private Player player;
        private CompoundTag serverData = new CompoundTag();
        private BlockState blockState;
        private BlockEntity blockEntity;

        public Builder player(Player player) {
            this.player = player;
            return this;
        }

        public Builder serverData(CompoundTag serverData) {
            this.serverData = serverData;
            return this;
        }

        public Builder blockEntity(BlockEntity blockEntity) {
            this.blockEntity = blockEntity;
            return this;
        }

        public Builder blockState(BlockState blockState) {
            this.blockState = blockState;
            return this;
        }

        /** The item the overlay's title shows, which this stand-in does not draw. */
        public Builder fakeBlock(ItemStack fakeBlock) { return this; }

        /**
         * Copies only player, server data, block state and block entity, unlike Jade's builder,
         * which also carries level, hit result, fake block and other settings that this stub
         * lacks.
         */
        public Builder from(BlockAccessor accessor) {
            player = accessor.getPlayer();
            serverData = accessor.getServerData();
            blockState = accessor.getBlockState();
            blockEntity = accessor.getBlockEntity();
            return this;
        }

        public BlockAccessor build() { return new BlockAccessorImpl(this); }
    }
}
