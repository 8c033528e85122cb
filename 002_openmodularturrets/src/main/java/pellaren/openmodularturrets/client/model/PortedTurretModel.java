/*
 * Holds a fixed texture and up to two parts, resolved once in the constructor from slash-separated
 * paths. setAim then writes the negated yaw to one part and the negated pitch to the other, and
 * skips any part whose path was null.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * A turret model that yaws and pitches optional parts, each found by a slash-separated path from the
 * root.
 */
public class PortedTurretModel extends TurretModel {

  private final ResourceLocation texture;
  @Nullable
  private final ModelPart yawPart;
  @Nullable
  private final ModelPart pitchPart;

  public PortedTurretModel(ModelPart root, ResourceLocation texture,
      @Nullable String yawPath, @Nullable String pitchPath) {
    super(root);
    this.texture = texture;
    this.yawPart = find(root, yawPath);
    this.pitchPart = find(root, pitchPath);
  }

  /**
   * Walks the path one child per segment, so "base/holder/weapon" steps to base, then holder, then
   * weapon; a null path yields null.
   */
  @Nullable
  private static ModelPart find(ModelPart root, @Nullable String path) {
    if (path == null) {
      return null;
    }
    ModelPart part = root;
    for (String node : path.split("/")) {
      part = part.m_171324_(node);
    }
    return part;
  }

  @Override
  public ResourceLocation getTexture() {
    return texture;
  }

  @Override
  public void setAim(float yawDegrees, float pitchDegrees) {
    if (yawPart != null) {
      // Angles are negated and turned into radians, so a yaw of 90 sets about -1.571.
      yawPart.f_104204_ = (float) Math.toRadians(-yawDegrees);
    }
    if (pitchPart != null) {
      pitchPart.f_104203_ = (float) Math.toRadians(-pitchDegrees);
    }
  }
}
