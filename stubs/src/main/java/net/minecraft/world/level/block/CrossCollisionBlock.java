// Stand-in for net.minecraft.world.level.block.CrossCollisionBlock (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;



public class CrossCollisionBlock extends Block {
    protected CrossCollisionBlock() {}
}
