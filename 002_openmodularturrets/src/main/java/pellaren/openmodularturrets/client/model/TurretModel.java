package pellaren.openmodularturrets.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The shape of a turret's 3D model: its texture, how it aims, and the parts to draw.
 *
 * <p>This is what {@link pellaren.openmodularturrets.client.api.OMTClientPlugin} lets an addon mod
 * register, one per turret type. A turret type with no model renders nothing.
 */
public abstract class TurretModel {

  protected final ModelPart root;

  protected TurretModel(ModelPart root) {
    this.root = root;
  }

  /**
   * Read on every render-type lookup, so it may change with model state as the melee model does.
   */
  public abstract ResourceLocation getTexture();

  /** Rotate the aimable parts to face this angle. */
  public abstract void setAim(float yawDegrees, float pitchDegrees);

  /**
   * Animate the parts that move while the turret is active.
   */
  public void setActivity(boolean active, float spinDegrees) {
  }

  /**
   * Whether back faces are culled; picks the render type.
   */
  protected boolean cull() {
    return true;
  }

  public RenderType getRenderType() {
    return cull() ? RenderType.m_110452_(getTexture())
        : RenderType.m_110458_(getTexture());
  }

  /**
   * Draw the parts, posed by whatever was last passed to {@link #setAim}.
   */
  public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight,
      int packedOverlay) {
    root.m_104301_(poseStack, buffer, packedLight, packedOverlay);
  }
}
