// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.blockentity;



public class BlockEntityRenderDispatcher {
    protected BlockEntityRenderDispatcher() {}
}
