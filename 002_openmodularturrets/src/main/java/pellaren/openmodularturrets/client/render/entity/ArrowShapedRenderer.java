/*
 * Draws an arrow-like projectile from raw vertices. The pose is first rotated by two angles taken
 * from the entity, rolled 45 degrees, scaled and shifted. Then a square fin and four shaft quads
 * are emitted, with the stack rolled another 90 degrees before each shaft quad. The three-argument
 * constructor uses a half length of 8. Entities below hiddenTicks draw nothing at all, not even
 * through the base renderer.
 */
package pellaren.openmodularturrets.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import pellaren.omlib.client.compat.ClientCompat;

/**
 * Renders a projectile in the shape of an arrow: a fin quad at the back plus four shaft planes rotated
 * around the flight axis. {@link #halfLength} controls how long the shaft is; nothing is drawn while the
 * entity is younger than {@link #hiddenTicks}.
 */
public class ArrowShapedRenderer<T extends Entity> extends EntityRenderer<T> {
    private final ResourceLocation texture;
    /**
     * Compared with entity.f_19797_ at 168; a value of 0 draws from the start.
     */
    private final int hiddenTicks;
    /**
     * The shaft spans -halfLength to +halfLength before the 0.05625 scale: with 8 that is 16
     * units, or 0.9 after scaling; with 5 it is 10 units, or 0.5625.
     */
    private final int halfLength;

    public ArrowShapedRenderer(EntityRendererProvider.Context context, ResourceLocation texture, int hiddenTicks) {
        this(context, texture, hiddenTicks, 8);
    }

    public ArrowShapedRenderer(EntityRendererProvider.Context context, ResourceLocation texture, int hiddenTicks,
                               int halfLength) {
        super(context);
        this.texture = texture;
        this.hiddenTicks = hiddenTicks;
        this.halfLength = halfLength;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int light) {
        // No push has happened yet, so returning here leaves the pose stack balanced.
        if (entity.f_19797_ < hiddenTicks) {
            return;
        }
        poseStack.m_85836_();
        // Order matters: the angle offset by -90 degrees is applied first, then the second angle,
        // then the roll, then the scale. So the scale and the translate at 178 act in the rotated
        // frame.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(
                Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()) - 90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(
                Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_())));
        // The roll uses the same axis as the loop at 195, so the shaft planes end up at 45 degrees
        // plus multiples of 90.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(45.0F));
        poseStack.m_85841_(0.05625F, 0.05625F, 0.05625F);
        // Float division: a half length of 8 shifts by -4 units, and 5 shifts by -2.5.
        poseStack.m_252880_(-halfLength / 2.0F, 0.0F, 0.0F);

        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110452_(texture));
        PoseStack.Pose pose = poseStack.m_85850_();
        // With 8 the fin sits at x = -7, one unit inside the shaft's back end at -8.
        int fin = 1 - halfLength;
        // The multiply is done in int before the float division: 8 gives a u of 0.5, and 5 gives
        // 0.3125.
        float shaftU = halfLength * 2 / 32.0F;

        // Fin quad, front and back faces.
        vertex(consumer, pose, fin, -2, -2, 0.0F, 0.15625F, -1, 0, 0, light);
        vertex(consumer, pose, fin, -2, 2, 0.15625F, 0.15625F, -1, 0, 0, light);
        vertex(consumer, pose, fin, 2, 2, 0.15625F, 0.3125F, -1, 0, 0, light);
        vertex(consumer, pose, fin, 2, -2, 0.0F, 0.3125F, -1, 0, 0, light);
        // The fin corners use u from 0 to 0.15625 and v from 0.15625 to 0.3125, the band just
        // below the shaft's v range of 0 to 0.15625.
        vertex(consumer, pose, fin, 2, -2, 0.0F, 0.15625F, 1, 0, 0, light);
        vertex(consumer, pose, fin, 2, 2, 0.15625F, 0.15625F, 1, 0, 0, light);
        vertex(consumer, pose, fin, -2, 2, 0.15625F, 0.3125F, 1, 0, 0, light);
        vertex(consumer, pose, fin, -2, -2, 0.0F, 0.3125F, 1, 0, 0, light);
        // The rotations accumulate on the stack and are only undone by the pop at 202.
        for (int i = 0; i < 4; i++) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
            // The pose is read again after each rotation so the next four vertices use the updated
            // matrix.
            pose = poseStack.m_85850_();
            vertex(consumer, pose, -halfLength, -2, 0, 0.0F, 0.0F, 0, 1, 0, light);
            vertex(consumer, pose, halfLength, -2, 0, shaftU, 0.0F, 0, 1, 0, light);
            vertex(consumer, pose, halfLength, 2, 0, shaftU, 0.15625F, 0, 1, 0, light);
            vertex(consumer, pose, -halfLength, 2, 0, 0.0F, 0.15625F, 0, 1, 0, light);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
    }

    private static void vertex(VertexConsumer consumer, PoseStack.Pose pose,
                               int x, int y, int z, float u, float v,
                               int normalX, int normalZ, int normalY, int light) {
        // Integer coordinates are widened to float here, and light is moved ahead of the normals
        // to match ClientCompat.entityVertex's parameter order.
        ClientCompat.entityVertex(consumer, pose, x, y, z, u, v, light, normalX, normalY, normalZ);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return texture;
    }
}
