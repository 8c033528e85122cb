package pellaren.omlib.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Marks blocks whose ownership lives on another block, or which connect claims
 * across them.
 */
public interface ClaimLink {
    /**
     * The position that should answer ownership questions asked about {@code pos},
     * or {@code pos} itself when this block owns itself.
     */
    default BlockPos ownerPos(BlockState state, BlockPos pos) {
        // Default: the block answers ownership questions for itself.
        return pos;
    }

    /**
     * Whether a claim walk may pass through this block to reach claims behind it.
     */
    default boolean connectsClaims() {
        // Default false: the walk enters this block only if it is a host the check accepts.
        return false;
    }
}
