// Stand-in for net.minecraft.client.renderer.GameRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.Vec3;

public class GameRenderer {
    /** The survival reach of a player's crosshair, in blocks. */
    private static final double REACH = 4.5;
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Camera m_109153_() { return mainCamera; }

    /** renderLevel(partialTick, poseStack): one frame of the level seen from the player's eyes, after the pick */
    public void renderLevel(float partialTick, PoseStack poseStack) {
        if (minecraft.f_91074_ == null) return;
        pick(minecraft.f_91074_);
        mainCamera.setup(minecraft.f_91074_, partialTick);
        minecraft.levelRenderer.renderLevel(poseStack, partialTick, mainCamera);
        renderItemInHand(poseStack);
    }

    /** renderItemInHand(): the main-hand item, in the right hand's first-person place. */
    private void renderItemInHand(PoseStack poseStack) {
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        minecraft.m_91291_().renderStatic(minecraft.f_91074_.m_21205_(), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND,
                LevelRenderer.FULL_BRIGHT, OverlayTexture.f_118083_, poseStack, buffers);
        buffers.m_109911_();
    }

    /** pick(): the block under the crosshair within reach becomes the hit result. */
    private void pick(Entity player) {
        double yaw = Math.toRadians(player.m_146908_());
        double pitch = Math.toRadians(player.m_146909_());
        Vec3 view = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        Vec3 eye = player.m_146892_();
        // Only blocks are picked, always within 4.5 here; the game also picks entities and reaches
        // further in creative.
        minecraft.f_91077_ = minecraft.f_91073_.m_45547_(new ClipContext(eye, eye.m_82549_(view.m_82490_(REACH)),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
    }
}
