package pellaren.openmodularturrets.client.render.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import pellaren.omlib.core.world.Face;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;
import pellaren.openmodularturrets.client.model.TurretModel;
import pellaren.openmodularturrets.client.model.TurretModels;
import pellaren.openmodularturrets.core.turret.TurretMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Vector3;

import org.joml.Matrix3f;
import org.joml.Quaternionf;

/**
 * Renders every installed turret. The models are baked by {@link TurretModels}; this class only owns the shared transform, the
 * concealed check, and the live aim state.
 *
 * <p>The translation-then-rotation order matters: rotating first would turn the geometry around its own origin instead of around
 * the block centre.
 */
public class TurretRenderer implements BlockEntityRenderer<TurretBlockEntity> {
    /**
     * One model per turret type, shared by every turret of that type.
     */
    private final Map<TurretType, TurretModel> models;

    public TurretRenderer(BlockEntityRendererProvider.Context context) {
        models = TurretModels.bake(context.m_173585_());
    }

    @Override
    public void m_6922_(
        TurretBlockEntity turret,
        float partialTick,
        PoseStack poseStack,
        MultiBufferSource buffers,
        int packedLight,
        int packedOverlay
    ) {
        // The block state must carry TurretBlock.CONCEALED. Concealed turrets draw nothing at all.
        if (turret.m_58900_().m_61143_(TurretBlock.CONCEALED)) return;
        TurretModel model = models.get(turret.getTurretType());
        // A type with no baked model is skipped silently, not treated as an error.
        if (model == null) return;

        // The model is shared, so aim and activity must be set on every call before drawing.
        // Otherwise one turret would show the last-drawn turret's pose.
        model.setAim(turret.getRenderYaw(partialTick), turret.getRenderPitch(partialTick));
        model.setActivity(turret.isActive(), turret.getRenderSpin(partialTick));

        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.5, 0.5);
        poseStack.m_252781_(rotationFor(turret.getFace()));
        renderModel(model, poseStack, buffers, packedLight, packedOverlay);
        poseStack.m_85849_();
    }

    /**
     * Draws the model in its own space: lifted one block, with Y and Z flipped.
     */
    public static void renderModel(
        TurretModel model,
        PoseStack poseStack,
        MultiBufferSource buffers,
        int packedLight,
        int packedOverlay
    ) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.0, 1.0, 0.0);
        poseStack.m_85841_(1.0f, -1.0f, -1.0f);
        model.render(poseStack, buffers.m_6299_(model.getRenderType()), packedLight, packedOverlay);
        poseStack.m_85849_();
    }

    /**
     * Assumes the face frame is orthonormal, as setFromNormalized requires. An identity frame
     * (right 1,0,0; up 0,1,0; forward 0,0,1) yields the identity quaternion.
     */
    public static Quaternionf rotationFor(Face face) {
        TurretMath.Frame frame = TurretMath.frame(face);
        Vector3 right = frame.right();
        Vector3 up = frame.up();
        Vector3 forward = frame.forward();
        // The face frame's axes, as columns, form the rotation matrix.
        Matrix3f rotation = new Matrix3f(
            (float) right.x(),
            (float) right.y(),
            (float) right.z(),
            (float) up.x(),
            (float) up.y(),
            (float) up.z(),
            (float) forward.x(),
            (float) forward.y(),
            (float) forward.z()
        );
        return new Quaternionf().setFromNormalized(rotation);
    }

    @Override
    public int m_142163_() {
        // The same fixed value for every turret, whatever its type or state.
        return 96;
    }
}
