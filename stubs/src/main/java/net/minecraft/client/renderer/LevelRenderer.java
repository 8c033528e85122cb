// Stand-in for net.minecraft.client.renderer.LevelRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix4f;

/** Draws a frame of the client level: its entities, its block entities and the stages between. */
public class LevelRenderer {
    /** LightTexture.FULL_BRIGHT: the packed light of a fully lit spot */
    public static final int FULL_BRIGHT = 0xF000F0;
    private static final float[][] BOX_EDGES = {
            {0, 0, 0, 1, 0, 0}, {0, 0, 0, 0, 1, 0}, {0, 0, 0, 0, 0, 1}, {1, 0, 0, 1, 1, 0}, {1, 1, 0, 0, 1, 0},
            {0, 1, 0, 0, 1, 1}, {0, 1, 1, 0, 0, 1}, {0, 0, 1, 1, 0, 1}, {1, 0, 1, 1, 0, 0}, {0, 1, 1, 1, 1, 1},
            {1, 0, 1, 1, 1, 1}, {1, 1, 0, 1, 1, 1}};

    private final Minecraft minecraft;
    private final EntityRenderDispatcher entityRenderDispatcher;
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
    private final RenderBuffers renderBuffers;

    public LevelRenderer(Minecraft minecraft, EntityRenderDispatcher entityRenderDispatcher,
                         BlockEntityRenderDispatcher blockEntityRenderDispatcher, RenderBuffers renderBuffers) {
        this.minecraft = minecraft;
        this.entityRenderDispatcher = entityRenderDispatcher;
        this.blockEntityRenderDispatcher = blockEntityRenderDispatcher;
        this.renderBuffers = renderBuffers;
    }

    /** renderLevel(poseStack, partialTick, camera) */
    public void renderLevel(PoseStack poseStack, float partialTick, Camera camera) {
        ClientLevel level = minecraft.f_91073_;
        if (level == null) return;
        blockEntityRenderDispatcher.prepare(camera);
        entityRenderDispatcher.prepare(camera);
        MultiBufferSource.BufferSource buffers = renderBuffers.m_110104_();
        Vec3 eye = camera.m_90583_();
        for (Entity entity : level.getAllEntities()) {
            // Every entity is drawn at full light with no view culling, unlike the game, which
            // culls to the camera's view and uses the level's light.
            entityRenderDispatcher.render(entity, entity.m_20185_() - eye.f_82479_, entity.m_20186_() - eye.f_82480_,
                    entity.m_20189_() - eye.f_82481_, Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()),
                    partialTick, poseStack, buffers, FULL_BRIGHT);
        }
        stage(RenderLevelStageEvent.Stage.AFTER_ENTITIES, poseStack, camera);
        for (BlockEntity blockEntity : level.getBlockEntities()) {
            // Every block entity is drawn, with no culling by view or distance as the game does.
            blockEntityRenderDispatcher.render(blockEntity, partialTick, poseStack, buffers);
        }
        stage(RenderLevelStageEvent.Stage.AFTER_BLOCK_ENTITIES, poseStack, camera);
        buffers.m_109911_();
        // No terrain, sky, translucent blocks or particles are drawn, so these two stages come
        // with nothing between them, and the game's other stages, such as the one after the sky,
        // are never posted.
        stage(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, poseStack, camera);
        stage(RenderLevelStageEvent.Stage.AFTER_PARTICLES, poseStack, camera);
        if (!poseStack.clear()) throw new IllegalStateException("Pose stack not empty");
    }

    private static void stage(RenderLevelStageEvent.Stage stage, PoseStack poseStack, Camera camera) {
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack, camera));
    }

    /** renderLineBox: the twelve edges of the box as line vertices */
    public static void m_109608_(PoseStack a0, VertexConsumer a1, double a2, double a3, double a4, double a5, double a6, double a7, float a8, float a9, float a10, float a11) {
        Matrix4f pose = a0.m_85850_().m_252922_();
        double[] min = {a2, a3, a4};
        double[] size = {a5 - a2, a6 - a3, a7 - a4};
        for (float[] edge : BOX_EDGES) {
            for (int end = 0; end < 6; end += 3) {
                a1.m_252986_(pose, (float) (min[0] + edge[end] * size[0]), (float) (min[1] + edge[end + 1] * size[1]),
                                (float) (min[2] + edge[end + 2] * size[2]))
                        .m_6122_((int) (a8 * 255), (int) (a9 * 255), (int) (a10 * 255), (int) (a11 * 255))
                        .m_252939_(a0.m_85850_().m_252943_(), edge[3] - edge[0], edge[4] - edge[1], edge[5] - edge[2])
                        .m_5752_();
            }
        }
    }
}
