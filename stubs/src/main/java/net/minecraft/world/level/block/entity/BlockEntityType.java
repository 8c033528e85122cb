// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.Block;
import com.mojang.datafixers.types.Type;

public class BlockEntityType<T extends BlockEntity> {
    protected BlockEntityType() {}
    public static class Builder<T extends BlockEntity> {
        protected Builder() {}
        public static <T extends BlockEntity> BlockEntityType.Builder<T> m_155273_(BlockEntityType.BlockEntitySupplier<? extends T> a0, Block... a1) { return null; }
        public BlockEntityType<T> m_58966_(Type<?> a0) { return null; }
    }
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos a0, BlockState a1);
    }
}
