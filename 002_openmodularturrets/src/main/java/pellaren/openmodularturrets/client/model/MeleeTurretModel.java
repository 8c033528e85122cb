/*
 * Melee turret model that never aims: setActivity records whether the turret is active, which
 * switches to the extended texture, and turns the top part about its shaft by the given spin. Back
 * faces are drawn because cull returns false.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

import pellaren.openmodularturrets.OMT;

public class MeleeTurretModel extends TurretModel {

  private static final ResourceLocation TEXTURE =
      OMT.id("textures/block/turret/melee_turret.png");
  private static final ResourceLocation TEXTURE_ACTIVE =
      OMT.id("textures/block/turret/melee_turret_extended.png");

  /** Spun about the shaft while active. Nothing ever aims it. */
  private final ModelPart top;

  private boolean active;

  public MeleeTurretModel(ModelPart root) {
    super(root);
    top = root.m_171324_("base").m_171324_("top");
  }

  @Override
  public ResourceLocation getTexture() {
    return active ? TEXTURE_ACTIVE : TEXTURE;
  }

  /** Drawn without back-face culling. */
  @Override
  protected boolean cull() {
    return false;
  }

  @Override
  public void setAim(float yawDegrees, float pitchDegrees) {
  }

  @Override
  public void setActivity(boolean active, float spinDegrees) {
    this.active = active;
    // The spin arrives in degrees and is stored in radians, so 90 becomes about 1.571.
    top.f_104204_ = (float) Math.toRadians(spinDegrees);
  }
}
