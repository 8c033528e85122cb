// Stand-in for net.minecraftforge.client.extensions.IForgeBakedModel (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.extensions;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraftforge.client.ChunkRenderTypeSet;
import java.util.*;

public interface IForgeBakedModel {
    default List<BakedQuad> getQuads(BlockState a0, Direction a1, RandomSource a2, ModelData a3, RenderType a4) {
        return ((BakedModel) this).getQuads(a0, a1, a2);
    }

    /** The chunk layers: solid, as for every block without its own render type. */
    default ChunkRenderTypeSet getRenderTypes(BlockState a0, RandomSource a1, ModelData a2) {
        // Always solid; Forge looks up ItemBlockRenderTypes instead.
        return ChunkRenderTypeSet.of(RenderType.solid());
    }
}
