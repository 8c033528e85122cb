// Stand-in for net.minecraft.world.level.block.CrossCollisionBlock (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** Base of bars and panes; the stand-in keeps no connection states. */
public class CrossCollisionBlock extends Block {
    public CrossCollisionBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
