package pellaren.openmodularturrets.client.compat;

import net.minecraft.core.BlockPos;

import pellaren.openmodularturrets.core.world.Pose;

/**
 * Client-side pose lookup for turret renderers.
 */
public final class ClientSubLevelCompat {

  private ClientSubLevelCompat() {
  }

  /** The world pose a turret block entity is drawn through - always identity here. */
  public static Pose renderPoseAt(BlockPos pos, float partialTick) {
    // Position and partial tick are ignored, so every caller gets the same identity pose.
    return Pose.IDENTITY;
  }
}
