// Stand-in for net.minecraft.world.level.block.RenderShape (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;



public enum RenderShape {
    ENTITYBLOCK_ANIMATED, MODEL;
}
