// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Draws each block entity with the renderer of its type, built from the registered providers on first use. */
public class BlockEntityRenderDispatcher {
    private final EntityModelSet entityModelSet;
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers;
    private Camera camera;

    public BlockEntityRenderDispatcher(EntityModelSet entityModelSet) {
        this.entityModelSet = entityModelSet;
    }

    /** prepare(camera) */
    public void prepare(Camera camera) { this.camera = camera; }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        if (renderers == null) renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(entityModelSet));
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
    }

    /** Draws the block entity relative to the camera when its renderer wants it drawn from there. */
    public <E extends BlockEntity> void render(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
        BlockEntityRenderer<E> renderer = getRenderer(blockEntity);
        if (renderer == null || !renderer.shouldRender(blockEntity, camera.m_90583_())) return;
        BlockPos pos = blockEntity.m_58899_();
        poseStack.m_85836_();
        poseStack.m_85837_(pos.m_123341_() - camera.m_90583_().f_82479_, pos.m_123342_() - camera.m_90583_().f_82480_,
                pos.m_123343_() - camera.m_90583_().f_82481_);
        // Always full-bright light here, unlike Minecraft, which takes the light at the block from
        // its level.
        renderer.m_6922_(blockEntity, partialTick, poseStack, buffers, LevelRenderer.FULL_BRIGHT, OverlayTexture.f_118083_);
        poseStack.m_85849_();
    }
}
