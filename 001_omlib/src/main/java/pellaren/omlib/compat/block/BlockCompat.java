/*
 * Thin static wrappers over block-state and interaction calls, so callers reach these game methods
 * through one class; each method forwards its arguments unchanged and keeps no state.
 */
package pellaren.omlib.compat.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

/** Block-state helpers kept in one place for version differences. */
public final class BlockCompat {

    private BlockCompat() {}

    public static boolean isSolidRender(final BlockState state, final BlockGetter level, final BlockPos pos) {
        return state.m_60804_(level, pos);
    }

    public static int lightBlock(final BlockState state, final BlockGetter level, final BlockPos pos) {
        return state.m_60739_(level, pos);
    }

    public static RenderShape entityRenderShape() {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * The flag is passed through unchanged, so the result depends only on which side the caller
     * reports.
     */
    public static InteractionResult sidedSuccess(final boolean clientSide) {
        return InteractionResult.m_19078_(clientSide);
    }
}
