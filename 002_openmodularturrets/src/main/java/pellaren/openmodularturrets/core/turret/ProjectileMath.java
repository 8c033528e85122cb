package pellaren.openmodularturrets.core.turret;

import pellaren.openmodularturrets.core.world.Vector3;

/**
 * The physical projectiles' flight, aim-leading and damage math: {@link #nextMotion} steps a
 * shot's flight and {@link #flightTime} predicts it for aiming.
 */
public final class ProjectileMath {
    private ProjectileMath() {
    }

    /** Per-tick drag multiplier in air. */
    public static final double DRAG_AIR = 0.99;
    /** Per-tick drag multiplier in water. */
    private static final double DRAG_WATER = 0.8;
    /** Divides the accuracy deviation into arrow inaccuracy. */
    private static final double INACCURACY_DIVISOR = 5;
    /** Cap on the predicted flight time, in ticks. */
    public static final int MAX_AGE = 40;

    /**
     * Bonus damage from the target's health: {@code (int) targetHealth * ampFactor}.
     */
    public static double ampBonus(float targetHealth, double ampFactor) {
        // The health is truncated before multiplying; for example health 19.8 with factor 0.5
        // gives 19 * 0.5 = 9.5.
        return (int) targetHealth * ampFactor;
    }

    /**
     * Total damage with the amp bonus applied, as an int (the bonus is truncated); unchanged at
     * level 0 or below.
     */
    public static int damageWithAmp(int damage, int ampLevel, double ampFactor, float targetHealth) {
        if (ampLevel <= 0) {
            return damage;
        }
        // The factor scales with level; level 2 at factor 0.1 and health 30 adds (int) 6.0 = 6.
        return damage + (int) ampBonus(targetHealth, ampFactor * ampLevel);
    }

    /**
     * A damage split into a normal share, reduced by armour, and an armour-bypassing share.
     */
    public record Split(float normal, float armorBypass) {
    }

    /**
     * Grenade: 90% normal (armour-reducible), 10% armour-bypassing.
     */
    public static Split grenadeSplit(int damage) {
        return new Split(damage * 0.9F, damage * 0.1F);
    }

    /**
     * Plasma: half normal, half armour-bypassing.
     */
    public static Split plasmaSplit(int damage) {
        return new Split(damage * 0.5F, damage * 0.5F);
    }

    /**
     * One tick of flight: drag the velocity, then pull it down unless the shot has no gravity.
     *
     * @param gravity per-tick velocity loss for this shot
     */
    public static Vector3 nextMotion(Vector3 motion, boolean inWater, boolean noGravity, double gravity) {
        // Drag applies before gravity, so gravity added this tick is not dragged until the next
        // tick.
        Vector3 result = motion.scale(inWater ? DRAG_WATER : DRAG_AIR);
        return noGravity ? result : result.subtract(new Vector3(0, gravity, 0));
    }

    /**
     * Predicted ticks until a shot at {@code speed} covers {@code distance} under air drag;
     * {@link #MAX_AGE} when it never gets there, and capped at {@link #MAX_AGE}.
     */
    public static double flightTime(double distance, double speed) {
        // Inverts the geometric sum of dragged per-tick steps, speed * (1 - 0.99^t) / (1 - 0.99) =
        // distance; reach at or below zero means drag stops the shot short.
        double reach = 1.0 - distance * (1 - DRAG_AIR) / speed;
        if (reach <= 0) {
            return MAX_AGE;
        }
        // For example distance 10 at speed 1 gives reach 0.9 and about 10.5 ticks.
        return Math.min(MAX_AGE, Math.log(reach) / Math.log(DRAG_AIR));
    }

    /**
     * Accumulated drop after {@code time} ticks with a per-tick velocity loss of {@code gravity}
     * under air drag.
     */
    public static double dropAfter(double time, double gravity) {
        double y = 0;
        double momentumY = 0;
        for (int s = 0; s < time; s++) {
            // The last partial tick contributes only its fraction, so fractional times give a
            // smooth drop.
            y += momentumY * Math.min(1, time - s);
            // The same air drag that flightTime inverts.
            momentumY = momentumY * DRAG_AIR + gravity;
        }
        return y;
    }

    /**
     * Arrow inaccuracy from the accuracy-deviation score.
     */
    public static float inaccuracy(double accuracyDeviation) {
        return (float) (accuracyDeviation / INACCURACY_DIVISOR);
    }

    /**
     * The ray-shot spread: wider against small targets (under half a block tall) and growing with
     * distance relative to range. {@code targetHeight} is the target's bounding-box height,
     * {@code range} the turret's range in blocks.
     */
    public static double raySpread(double accuracyDeviation, double targetHeight, double distance, double range) {
        // For example height 1, distance equal to range, gives 10 * 1 * 0.5 = 5, so spread is
        // 0.015 per deviation point.
        double spreadModifier = 10.0 * (targetHeight < 0.5 ? 1.5 : 1.0) * (distance * 0.2 / range + 0.3);
        return 0.003 * spreadModifier * accuracyDeviation;
    }
}
