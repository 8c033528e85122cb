/*
 * Defines a model layer holding one part named "shot", built from two zero-thickness 4 by 4 boxes.
 * The constructor looks that part up from the baked layer. Each frame the pose is rotated by two
 * angles taken from the projectile, scaled by SCALE, and the part is drawn with the plasma
 * texture. The part name passed to the lookup and the name used in createLayer have to stay the
 * same.
 */
package pellaren.openmodularturrets.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.entity.projectile.PlasmaProjectile;

/**
 * Renders the plasma shot as two crossed flat planes, scaled down and turned to face its travel direction.
 */
public class PlasmaRenderer extends EntityRenderer<PlasmaProjectile> {
    /**
     * The key under which the layer is looked up in the constructor.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(OMT.id("plasma"), "main");
    private static final ResourceLocation TEXTURE = OMT.id("textures/entity/projectile/plasma.png");
    /**
     * Applied after both rotations, so it shrinks the crossed planes in their rotated frame.
     */
    private static final float SCALE = 0.675F;

    private final ModelPart shot;

    public PlasmaRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The name must match "shot" at 308, or the part lookup fails.
        this.shot = context.m_174023_(LAYER).m_171324_("shot");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Both boxes start at texture offset 0,0, so the two planes show the same region of the
        // texture.
        mesh.m_171576_().m_171599_("shot", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(0, -2, -2, 0, 4, 4)   // Y-Z plane
                        .m_171514_(0, 0).m_171481_(-2, -2, 0, 4, 4, 0),  // X-Y plane
                PartPose.f_171404_);
        // 16 by 16 is the texture size the box UVs are laid out against.
        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    @Override
    public void m_7392_(PlasmaProjectile entity, float yaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        // The same two-angle rotation as ArrowShapedRenderer, without its 45-degree roll.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(
                Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()) - 90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(
                Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_())));
        poseStack.m_85841_(SCALE, SCALE, SCALE);
        this.shot.m_104301_(poseStack, buffers.m_6299_(RenderType.m_110473_(TEXTURE)), light, OverlayTexture.f_118083_);
        poseStack.m_85849_();
        // The pop comes before the super call, so the base renderer gets the untransformed stack.
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(PlasmaProjectile entity) {
        return TEXTURE;
    }
}
