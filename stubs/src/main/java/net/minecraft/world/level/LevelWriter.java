// Stand-in for net.minecraft.world.level.LevelWriter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** Write access. */
public interface LevelWriter {
    /** setBlock(pos, state, flags): 1 updates neighbours, 2 sends to clients. */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** destroyBlock(pos, drop, entity, recursionLeft) */
    boolean destroyBlock(BlockPos pos, boolean drop, Entity entity, int recursionLeft);

    /** destroyBlock(pos, drop) */
    default boolean m_46961_(BlockPos pos, boolean drop) { return destroyBlock(pos, drop, null, 512); }

    /** addFreshEntity(entity) */
    default boolean m_7967_(Entity entity) { return false; }
}
