// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import com.mojang.datafixers.types.Type;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** A block entity type: its factory and the blocks it may sit in. */
public class BlockEntityType<T extends BlockEntity> {
    private final Set<Block> validBlocks;

    /**
     * Unlike Minecraft's BlockEntityType, which keeps the factory to build its block entities,
     * this stub drops the factory and data type and keeps only a copy of the valid blocks.
     */
    public BlockEntityType(BlockEntityType.BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, Type<?> dataType) {
        this.validBlocks = Set.copyOf(validBlocks);
    }

    /** isValid(state) */
    public boolean m_155262_(BlockState state) { return validBlocks.contains(state.m_60734_()); }

    public static class Builder<T extends BlockEntity> {
        private final BlockEntityType.BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntityType.BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        /** of(factory, blocks...) */
        public static <T extends BlockEntity> BlockEntityType.Builder<T> m_155273_(BlockEntityType.BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new BlockEntityType.Builder<>(factory, Set.of(blocks));
        }

        /** build(dataType) */
        public BlockEntityType<T> m_58966_(Type<?> dataType) { return new BlockEntityType<>(factory, validBlocks, dataType); }
    }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        /** create(pos, state) */
        T m_155267_(BlockPos pos, BlockState state);
    }
}
