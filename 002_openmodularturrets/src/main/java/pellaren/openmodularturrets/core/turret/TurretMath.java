package pellaren.openmodularturrets.core.turret;

import pellaren.omlib.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;

/**
 * The turret aim maths — pure geometry. The turret coordinate frame is derived from the base
 * block's face: up = outward normal, forward = a fixed aim axis, right = cross product.
 */
public final class TurretMath {
    private TurretMath() {
    }

    /**
     * Small downward offset subtracted from the led aim.
     */
    private static final double AIM_DROP = 0.1;

    /**
     * A turret's local coordinate frame, all vectors world-space.
     */
    public record Frame(Vector3 right, Vector3 up, Vector3 forward) {
        /**
         * Re-expresses a world-space vector in frame coordinates (right, up, forward).
         */
        public Vector3 toLocal(Vector3 world) {
            // Valid only because the three axes are orthonormal, so dot products give local
            // coordinates.
            return new Vector3(world.dot(right), world.dot(up), world.dot(forward));
        }

        /**
         * Re-expresses frame coordinates in world space.
         */
        public Vector3 toWorld(Vector3 local) {
            return right.scale(local.x()).add(up.scale(local.y())).add(forward.scale(local.z()));
        }
    }

    /**
     * The local frame for a turret attached to {@code face}.
     */
    public static Frame frame(Face face) {
        Vector3 up = Vector3.of(face);
        // Forward must not be parallel to up; wall faces use world Y, while UP and DOWN use the Z
        // axis.
        Vector3 forward = switch (face) {
            case UP -> new Vector3(0, 0, 1);
            case DOWN -> new Vector3(0, 0, -1);
            default -> new Vector3(0, 1, 0);
        };
        // Right is up × forward, so the frame's handedness follows the cross-product order here.
        return new Frame(up.cross(forward), up, forward);
    }

    /**
     * The aiming angle relative to the turret's forward axis (yaw around up, pitch above the
     * horizontal plane): yaw 0 faces local forward, pitch is positive upward.
     */
    public record Angles(float yaw, float pitch) {
    }

    public static Angles anglesFor(Face face, Vector3 direction) {
        Vector3 local = frame(face).toLocal(direction);
        double horizontal = Math.sqrt(local.x() * local.x() + local.z() * local.z());
        // atan2 of x over z puts yaw 0 on local forward and keeps the full ±180 degree range.
        float yaw = (float) Math.toDegrees(Math.atan2(local.x(), local.z()));
        float pitch = (float) Math.toDegrees(Math.atan2(local.y(), horizontal));
        return new Angles(yaw, pitch);
    }

    /**
     * The lowest pitch a turret head can aim at.
     */
    public static final float MIN_PITCH = -45.0F;


    /**
     * Whether {@code direction} lies no lower than {@link #MIN_PITCH} in the turret's frame.
     */
    public static boolean canAim(Face face, Vector3 direction) {
        // There is no yaw limit; only pitch below -45 degrees blocks aiming.
        return anglesFor(face, direction).pitch() >= MIN_PITCH;
    }

    /**
     * Clamps a pitch below {@link #MIN_PITCH} to it, keeping the yaw.
     */
    public static Angles limit(Angles angles) {
        return angles.pitch() >= MIN_PITCH ? angles : new Angles(angles.yaw(), MIN_PITCH);
    }

    /**
     * The unit world-space direction for given yaw/pitch in {@code face}'s frame.
     */
    public static Vector3 direction(Face face, Angles angles) {
        double yaw = Math.toRadians(angles.yaw());
        double pitch = Math.toRadians(angles.pitch());
        // The inverse of anglesFor: yaw 0 and pitch 0 give local forward (0, 0, 1).
        Vector3 local = new Vector3(Math.sin(yaw) * Math.cos(pitch), Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        return frame(face).toWorld(local);
    }

    /**
     * Leading compensation for moving targets: the aim direction towards where the target will be,
     * raised by the predicted drop, and the ratio of the led distance to the direct distance.
     */
    public record Lead(Vector3 direction, float speedFactor) {
    }

    /**
     * @param offset target position relative to the muzzle, blocks
     * @param velocity the target's velocity, blocks/tick
     * @param roundSpeed the round's launch speed, blocks/tick
     * @param gravity the round's per-tick velocity loss
     */
    public static Lead lead(Vector3 offset, Vector3 velocity, double roundSpeed, double gravity) {
        double distance = offset.length();
        // A target at the muzzle has no usable direction; returning the offset avoids dividing by
        // zero.
        if (distance < 1.0e-6) {
            return new Lead(offset, 1.0F);
        }
        double flightTime = ProjectileMath.flightTime(distance, roundSpeed);
        Vector3 leading = offset.add(velocity.scale(flightTime));
        float speedFactor = (float) (leading.length() / distance);
        // The drop is added back upward so the arc falls onto the led point, minus the small fixed
        // AIM_DROP.
        Vector3 aim = leading.add(new Vector3(0, ProjectileMath.dropAfter(flightTime, gravity) - AIM_DROP, 0));
        return new Lead(aim, speedFactor);
    }

    /**
     * Signed difference between two angles, normalised to [-180, 180).
     */
    public static float angleDifference(float from, float to) {
        // Java's % keeps the sign of the dividend, so the remainder lies in (-360, 360) and both
        // corrections below may be needed.
        float diff = (to - from) % 360.0F;
        if (diff >= 180.0F) {
            diff -= 360.0F;
        }

        if (diff < -180.0F) {
            diff += 360.0F;
        }

        return diff;
    }
}
