package pellaren.openmodularturrets.core.turret;

/**
 * Damage math shared by the ray-shot turrets.
 */
public final class RayMath {
    private RayMath() {
    }

    /**
     * Number of arc jumps.
     */
    public static final int ARC_HOPS = 2;
    /**
     * Damage factor for arc jumps.
     */
    public static final double ARC_JUMP_FACTOR = 1.0 / 3.0;

    /**
     * Damage multiplier from the target's armour points.
     */
    public static double damageModifier(RayProfile profile, int armorValue) {
        return profile.armorModifier().applyAsDouble(armorValue);
    }

    /**
     * Total per-hop damage for a ray-shot turret: base × armour modifier, plus the
     * health-relative amp bonus when {@code ampFactor} is above 0.
     */
    public static float damage(int baseDamage, double armorModifier, double ampFactor, float targetHealth) {
        float damage = (float) (baseDamage * armorModifier);
        if (ampFactor > 0) {
            damage += (float) ProjectileMath.ampBonus(targetHealth, ampFactor);
        }
        return damage;
    }

    /**
     * The normal/bypass damage split.
     */
    public static ProjectileMath.Split split(RayProfile profile, float damage) {
        // The two shares are applied separately; the built-in profiles' shares sum to 1.
        return new ProjectileMath.Split(damage * profile.normalShare(), damage * profile.bypassShare());
    }

    /**
     * Jump range for the given number of hops: three blocks per hop.
     */
    public static double arcJumpRange(int hops) {
        // ARC_HOPS of 2 gives a 6-block jump range.
        return 3.0 * hops;
    }
}
