// Stand-in for net.minecraft.client.renderer.block.BlockRenderDispatcher (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.client.resources.model.BakedModel;

public class BlockRenderDispatcher {
    protected BlockRenderDispatcher() {}
    public BakedModel m_110910_(BlockState a0) { return null; }
}
