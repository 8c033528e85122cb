// Stand-in for net.minecraftforge.client.model.BakedModelWrapper (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.model;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraftforge.client.ChunkRenderTypeSet;
import java.util.*;

/** Hands every call to the wrapped model. */
public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;

    public BakedModelWrapper(T a0) {
        originalModel = a0;
    }

    /**
     * Forge's wrapper forwards every BakedModel method; this stub forwards only getQuads and
     * getRenderTypes.
     */
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random) {
        return originalModel.getQuads(state, side, random);
    }

    public List<BakedQuad> getQuads(BlockState a0, Direction a1, RandomSource a2, ModelData a3, RenderType a4) {
        return originalModel.getQuads(a0, a1, a2, a3, a4);
    }

    public ChunkRenderTypeSet getRenderTypes(BlockState a0, RandomSource a1, ModelData a2) {
        return originalModel.getRenderTypes(a0, a1, a2);
    }
}
