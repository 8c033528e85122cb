// Stand-in for net.minecraft.world.level.block.WallBlock (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class WallBlock extends Block {
    protected WallBlock() {}
    public WallBlock(BlockBehaviour.Properties a0) {}
}
