/*
 * Draws the lever block entity from a two-part model. createLayer defines the arm and handle parts
 * under LAYER, and the context constructor bakes that layer and picks the two named children. The
 * block-entity callback reads the block's facing and the lever's rotation for the partial tick,
 * then passes both to the public render overload. That overload sets up the pose, gives both parts
 * the same angle and draws them with TEXTURE.
 */
package pellaren.openmodularturrets.client.render.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.block.misc.LeverBlock;
import pellaren.openmodularturrets.blockentity.misc.LeverBlockEntity;

/**
 * Renders the {@link LeverBlockEntity}: two cuboids, an arm and a handle, turned
 * together by the lever's rotation divided by {@link #ANGLE_DIVISOR}.
 */
public class LeverRenderer implements BlockEntityRenderer<LeverBlockEntity> {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(OMT.id("lever_block"), "main");

    public static final ResourceLocation TEXTURE = OMT.id("textures/block/lever_block.png");

    /**
     * Scales the lever's rotation counter into a part angle. For example, a counter of 27.5 gives
     * 0.5, and 110 gives 2.0.
     */
    private static final float ANGLE_DIVISOR = 55.0f;

    private final ModelPart arm;
    private final ModelPart handle;

    /**
     * Bakes LAYER from the context, so a definition for LAYER must be available to it.
     */
    public LeverRenderer(BlockEntityRendererProvider.Context context) {
        this(context.m_173582_(LAYER));
    }

    /**
     * The root must have children named exactly "arm" and "handle", as createLayer makes them, or
     * the lookups fail.
     */
    public LeverRenderer(ModelPart root) {
        arm = root.m_171324_("arm");
        handle = root.m_171324_("handle");
    }

    /** The arm and handle boxes, both pivoting at the same offset. */
    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Both parts use the same PartPose offset, so they share one pivot. Equal angles in render
        // then turn them as one piece.
        root.m_171599_("arm", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171480_()
                        .m_171481_(-1.0f, -1.0f, -9.0f, 2.0f, 2.0f, 8.0f),
                PartPose.m_171419_(0.0f, 16.0f, 0.0f));
        root.m_171599_("handle", CubeListBuilder.m_171558_()
                        .m_171514_(22, 0).m_171480_()
                        .m_171481_(-1.0f, 0.0f, -3.0f, 2.0f, 6.0f, 2.0f),
                PartPose.m_171419_(0.0f, 16.0f, 0.0f));
        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    @Override
    public void m_6922_(LeverBlockEntity lever, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffers, int packedLight, int packedOverlay) {
        // Facing comes from the LeverBlock.FACING state property. Rotation comes from getRotation
        // at this partialTick.
        render(lever.m_58900_().m_61143_(LeverBlock.FACING), lever.getRotation(partialTick),
                poseStack, buffers, packedLight, packedOverlay);
    }

    /**
     * Draws the lever for {@code facing} at the given rotation.
     */
    public void render(Direction facing, float rotationCounter, PoseStack poseStack,
                       MultiBufferSource buffers, int packedLight, int packedOverlay) {
        // This push is paired with the pop at the end. Without that pair, the pose changes below
        // would leak into later renderers.
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 1.5, 0.5);
        // The turn angle is the facing's value times -90. For example, a value of 1 gives -90 and
        // a value of 2 gives -180.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(facing.m_122416_() * -90f));
        // Flips the y and z signs, as TurretRenderer.renderModel does for turret models.
        poseStack.m_85841_(1.0f, -1.0f, -1.0f);

        float angle = rotationCounter / ANGLE_DIVISOR;
        // Both parts take the same angle, so the handle stays attached to the arm as it turns.
        arm.f_104205_ = angle;
        handle.f_104205_ = angle;

        // One consumer serves both parts because they share TEXTURE and render type.
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110452_(TEXTURE));
        arm.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        handle.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        poseStack.m_85849_();
    }
}
