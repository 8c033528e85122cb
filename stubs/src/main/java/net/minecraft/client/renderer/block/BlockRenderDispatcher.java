// Stand-in for net.minecraft.client.renderer.block.BlockRenderDispatcher (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.client.resources.model.BakedModel;

public class BlockRenderDispatcher {
    private final ModelManager modelManager;

    /**
     * Takes a model manager directly, where the game's constructor takes a block model shaper and
     * more.
     */
    public BlockRenderDispatcher(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public BakedModel m_110910_(BlockState a0) { return modelManager.getBlockModel(a0); }
}
