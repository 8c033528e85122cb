// Stand-in for net.minecraft.world.level.block.RenderShape (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

/** How a block is drawn. */
public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL;
}
