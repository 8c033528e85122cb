/*
 * Wraps baked models so a block whose model data holds a BlockState under
 * CompatBlockEntity.RENDER_DATA renders as that disguise. getQuads and getRenderTypes both read
 * the disguise from the model data and defer to the wrapped model when there is none. Otherwise
 * they use the disguise's model, and when CamoModels.overlayTintIndex gives a non-negative index
 * for the real state, they also keep the wrapped model's quads with that tint index and its render
 * types. color finds the disguise at a position and returns the client lookup's result for it, or
 * -1 when there is none.
 */
package pellaren.omlib.client.platform.forge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelDataManager;

import pellaren.omlib.client.camo.CamoModels;
import pellaren.omlib.compat.CompatBlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForgeCamoModel extends BakedModelWrapper<BakedModel> {

    public ForgeCamoModel(BakedModel original) {
        super(original);
    }

    @Override
    public @NotNull List<BakedQuad> getQuads(
            @Nullable BlockState state,
            @Nullable Direction side,
            @NotNull RandomSource rand,
            @NotNull ModelData data,
            @Nullable RenderType renderType
    ) {
        BlockState camo = camo(data);
        if (camo == null) {
            return super.getQuads(state, side, rand, data, renderType);
        }
        List<BakedQuad> quads = new ArrayList<>();
        BakedModel camoModel = model(camo);
        // A null render type asks for all layers; otherwise the disguise's quads are added only
        // for a layer its model renders in, so they are not repeated in every layer pass.
        if (renderType == null || camoModel.getRenderTypes(camo, rand, ModelData.EMPTY).contains(renderType)) {
            // The disguise model gets ModelData.EMPTY, not the wrapper's data that carries the
            // disguise itself.
            quads.addAll(camoModel.getQuads(camo, side, rand, ModelData.EMPTY, renderType));
        }
        // A negative index means no overlay, so only the disguise quads are returned; with index
        // 1, only the wrapped quads whose tint index is 1 are drawn on top.
        int overlay = CamoModels.overlayTintIndex(state);
        if (overlay >= 0 && (renderType == null || super.getRenderTypes(state, rand, data).contains(renderType))) {
            for (BakedQuad quad : super.getQuads(state, side, rand, data, renderType)) {
                // Only quads matching the overlay index are kept; the rest of the real block's
                // model stays hidden under the disguise.
                if (quad.m_111305_() == overlay) {
                    quads.add(quad);
                }
            }
        }
        return quads;
    }

    @Override
    public @NotNull ChunkRenderTypeSet getRenderTypes(
            @NotNull BlockState state,
            @NotNull RandomSource rand,
            @NotNull ModelData data
    ) {
        BlockState camo = camo(data);
        if (camo == null) {
            return super.getRenderTypes(state, rand, data);
        }
        ChunkRenderTypeSet disguise = model(camo).getRenderTypes(camo, rand, ModelData.EMPTY);
        // With an overlay, the union covers both models' layers, so getQuads is also asked for the
        // layers that hold the overlay quads.
        return CamoModels.overlayTintIndex(state) < 0
                ? disguise
                : ChunkRenderTypeSet.union(disguise, super.getRenderTypes(state, rand, data));
    }

    public static int color(
            BlockState state,
            @Nullable BlockAndTintGetter level,
            @Nullable BlockPos pos,
            int tintIndex
    ) {
        // A null level, a missing manager or a null position all lead to -1 below.
        ModelDataManager manager = level == null ? null : level.getModelDataManager();
        ModelData data = manager == null || pos == null ? null : manager.getAt(pos);
        if (data != null && data.get(CompatBlockEntity.RENDER_DATA) instanceof BlockState camo) {
            return Minecraft.m_91087_().m_91298_().m_92577_(camo, level, pos, tintIndex);
        }
        return -1;
    }

    private static @Nullable BlockState camo(ModelData data) {
        // Anything but a BlockState under RENDER_DATA, including no entry, counts as no disguise.
        return data.get(CompatBlockEntity.RENDER_DATA) instanceof BlockState camo ? camo : null;
    }

    private static BakedModel model(BlockState camo) {
        return Minecraft.m_91087_().m_91289_().m_110910_(camo);
    }
}
