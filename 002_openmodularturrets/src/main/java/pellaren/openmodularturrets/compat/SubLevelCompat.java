package pellaren.openmodularturrets.compat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import pellaren.openmodularturrets.core.world.Pose;

/**
 * The turret's access to sub-level transforms: the pose of the sub-level a position sits in, and the
 * velocity it gives a point in world space. Without sub-level support every position reports
 * {@link Pose#IDENTITY} and zero velocity.
 */
public final class SubLevelCompat {

    /** Minecraft ticks per second. */
    private static final double TICKS_PER_SECOND = 20.0D;

    private SubLevelCompat() {
    }

    /** The sub-level transform at {@code pos}, or {@link Pose#IDENTITY} when there is no sub-level. */
    public static Pose poseAt(Level level, BlockPos pos) {
        // Every position gets the identity pose; level and pos are not consulted.
        return Pose.IDENTITY;
    }

    /** The velocity a point at {@code worldPoint} inherits from its sub-level. */
    public static Vec3 velocityAt(Level level, Vec3 worldPoint) {
        // Always zero velocity, so callers see no motion inherited from a sub-level.
        return Vec3.f_82478_;
    }
}
