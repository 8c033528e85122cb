package pellaren.openmodularturrets.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The built-in turrets' model layers, made of plain boxes within one block.
 *
 * <p>Model space spans x and z from -8 to 8 and y from 8 to 24, with y 24 against the base. Every
 * layer has a "base" plate; its children carry the part paths that {@link TurretModels} and
 * {@link MeleeTurretModel} look up. Textures are 64 by 64.
 */
public final class TurretModelDefinitions {

  private static final int TEXTURE_SIZE = 64;

  private TurretModelDefinitions() {
  }

  /**
   * This and the eight methods below all return aimed(), so a shape change there reaches all nine
   * turrets.
   */
  public static LayerDefinition machineGunTurret() {
    return aimed();
  }

  public static LayerDefinition disposableTurret() {
    return aimed();
  }

  public static LayerDefinition potatoCannonTurret() {
    return aimed();
  }

  public static LayerDefinition crossbowTurret() {
    return aimed();
  }

  public static LayerDefinition incendiaryTurret() {
    return aimed();
  }

  public static LayerDefinition grenadeTurret() {
    return aimed();
  }

  public static LayerDefinition rocketTurret() {
    return aimed();
  }

  public static LayerDefinition laserTurret() {
    return aimed();
  }

  public static LayerDefinition plasmaTurret() {
    return aimed();
  }

  /** {@code base/weapon}: one block-long barrel that turns on both axes about the base's top. */
  public static LayerDefinition railgunTurret() {
    MeshDefinition mesh = new MeshDefinition();
    // No holder: the barrel sits straight on the base, so both rotations apply to this one part.
    base(mesh).m_171599_("weapon", CubeListBuilder.m_171558_()
            .m_171514_(0, 16).m_171481_(-3.0f, -8.0f, -8.0f, 6.0f, 8.0f, 14.0f),
        PartPose.m_171419_(0.0f, -4.0f, 0.0f));
    return LayerDefinition.m_171565_(mesh, TEXTURE_SIZE, TEXTURE_SIZE);
  }

  /**
   * Arc, slowing and teleporter turrets share the fixed layer.
   */
  public static LayerDefinition arcTurret() {
    return fixed();
  }

  public static LayerDefinition slowingTurret() {
    return fixed();
  }

  public static LayerDefinition teleporterTurret() {
    return fixed();
  }

  /** {@code base/top}: the head that spins about the shaft. */
  public static LayerDefinition meleeTurret() {
    MeshDefinition mesh = new MeshDefinition();
    base(mesh).m_171599_("top", CubeListBuilder.m_171558_()
            .m_171514_(0, 16).m_171481_(-5.0f, -10.0f, -5.0f, 10.0f, 10.0f, 10.0f),
        PartPose.m_171419_(0.0f, -4.0f, 0.0f));
    return LayerDefinition.m_171565_(mesh, TEXTURE_SIZE, TEXTURE_SIZE);
  }

  /**
   * {@code base/holder/weapon}: the holder turns with the yaw on the base's top and the barrel
   * with the pitch on the holder's top.
   */
  private static LayerDefinition aimed() {
    MeshDefinition mesh = new MeshDefinition();
    // The -4 pose puts the holder's pivot on the plate's top face, as the plate's box spans -4 to
    // 0.
    PartDefinition holder = base(mesh).m_171599_("holder", CubeListBuilder.m_171558_()
            .m_171514_(0, 16).m_171481_(-4.0f, -6.0f, -4.0f, 8.0f, 6.0f, 8.0f),
        PartPose.m_171419_(0.0f, -4.0f, 0.0f));
    holder.m_171599_("weapon", CubeListBuilder.m_171558_()
            .m_171514_(0, 30).m_171481_(-2.0f, -2.0f, -8.0f, 4.0f, 4.0f, 12.0f),
        PartPose.m_171419_(0.0f, -8.0f, 0.0f));
    return LayerDefinition.m_171565_(mesh, TEXTURE_SIZE, TEXTURE_SIZE);
  }

  /** {@code base/top}: a body that never turns. */
  private static LayerDefinition fixed() {
    MeshDefinition mesh = new MeshDefinition();
    base(mesh).m_171599_("top", CubeListBuilder.m_171558_()
            .m_171514_(0, 16).m_171481_(-4.0f, -8.0f, -4.0f, 8.0f, 8.0f, 8.0f),
        PartPose.m_171419_(0.0f, -4.0f, 0.0f));
    return LayerDefinition.m_171565_(mesh, TEXTURE_SIZE, TEXTURE_SIZE);
  }

  /** The 4-high plate against the base, with its pivot at the block face. */
  private static PartDefinition base(MeshDefinition mesh) {
    // The pivot at 24 is the block face, so the plate spans y 20 to 24 and every child's pose is
    // taken from it.
    return mesh.m_171576_().m_171599_("base", CubeListBuilder.m_171558_()
            .m_171514_(0, 0).m_171481_(-6.0f, -4.0f, -6.0f, 12.0f, 4.0f, 12.0f),
        PartPose.m_171419_(0.0f, 24.0f, 0.0f));
  }
}
