package pellaren.omlib.compat;

import net.minecraft.world.level.block.BaseEntityBlock;

/**
 * Stand-in for a block codec. It is only passed to {@link CompatEntityBlock}
 * and carries no serialization logic.
 */
public final class BlockCodec<T extends BaseEntityBlock> {
    /**
     * Package-private, so instances come only from the codecOf factories in CompatEntityBlock.
     */
    BlockCodec() {
    }
}
