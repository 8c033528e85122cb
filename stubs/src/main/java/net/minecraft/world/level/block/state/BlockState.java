// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state;



public class BlockState extends BlockBehaviour.BlockStateBase {
    protected BlockState() {}
}
