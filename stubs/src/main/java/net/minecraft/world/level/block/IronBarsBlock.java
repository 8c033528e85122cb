// Stand-in for net.minecraft.world.level.block.IronBarsBlock (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class IronBarsBlock extends CrossCollisionBlock {
    protected IronBarsBlock() {}
    public IronBarsBlock(BlockBehaviour.Properties a0) {}
}
