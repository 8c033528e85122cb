/*
 * Draws one textured square centred on the entity's origin. It pushes a scale by size and a
 * rotation from f_114476_, emits four vertices of a unit square in the XY plane, then pops and
 * calls the base renderer.
 */
package pellaren.openmodularturrets.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import pellaren.omlib.client.compat.ClientCompat;

/**
 * Renders a projectile as a single camera-facing (billboard) textured quad, scaled by {@link #size}.
 */
public class BillboardRenderer<T extends Entity> extends EntityRenderer<T> {
    private final ResourceLocation texture;
    /**
     * Side length of the square, since the quad spans -0.5 to 0.5 before scaling; bullets use 0.5.
     */
    private final float size;

    public BillboardRenderer(EntityRendererProvider.Context context, ResourceLocation texture, float size) {
        super(context);
        this.texture = texture;
        this.size = size;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        // The scale is uniform, so applying it before the rotation gives the same result as after.
        poseStack.m_85841_(size, size, size);
        // Turn the quad to face the camera.
        poseStack.m_252781_(f_114476_.m_253208_());

        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110458_(texture));
        PoseStack.Pose pose = poseStack.m_85850_();
        // The corners run bottom-left, bottom-right, top-right, top-left; v is 1 at the bottom and
        // 0 at the top, so the texture appears upright.
        ClientCompat.entityVertex(consumer, pose, -0.5F, -0.5F, 0.0F, 0.0F, 1.0F, light, 0.0F, 1.0F, 0.0F);
        ClientCompat.entityVertex(consumer, pose, 0.5F, -0.5F, 0.0F, 1.0F, 1.0F, light, 0.0F, 1.0F, 0.0F);
        ClientCompat.entityVertex(consumer, pose, 0.5F, 0.5F, 0.0F, 1.0F, 0.0F, light, 0.0F, 1.0F, 0.0F);
        ClientCompat.entityVertex(consumer, pose, -0.5F, 0.5F, 0.0F, 0.0F, 0.0F, light, 0.0F, 1.0F, 0.0F);
        // Popping before the super call hands the base renderer the stack as it was received.
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return texture;
    }
}
