package pellaren.openmodularturrets.config;

/**
 * One passive defense tier.
 */
public final class DefenseSetting {
    /** Zero or less breaks the block at once; the tier's strength leaves breaking unchanged. */
    public double hardness;
    public double explosionResistance;
    /** Dealt each tick to an entity inside a fence of this tier. */
    public double fenceDamage;

    DefenseSetting(double hardness, double explosionResistance, double fenceDamage) {
        this.hardness = hardness;
        this.explosionResistance = explosionResistance;
        this.fenceDamage = fenceDamage;
    }
}
