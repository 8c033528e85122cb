package pellaren.openmodularturrets.config;

/**
 * One inventory expander tier.
 */
public final class ExpanderSetting {
    /** Zero or less breaks the block at once. */
    public double hardness;
    public double explosionResistance;
    /** Extra stacks per ammo slot for each expander plate. */
    public int stacks;

    ExpanderSetting(double hardness, double explosionResistance, int stacks) {
        this.hardness = hardness;
        this.explosionResistance = explosionResistance;
        this.stacks = stacks;
    }
}
