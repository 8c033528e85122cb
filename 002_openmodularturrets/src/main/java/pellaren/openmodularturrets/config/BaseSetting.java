package pellaren.openmodularturrets.config;

/**
 * One turret base tier: its battery, I/O, turret limit, ammo stacks and block strength.
 */
public final class BaseSetting {
    /**
     * Public and mutable so the config is filled field by field and OMTConfig.fix can pull values
     * into range.
     */
    public int baseMaxCharge;
    public int baseMaxIo;
    public int baseMaxTurrets;
    /** Stacks each ammo slot holds. */
    public int baseAmmoStacks;
    /** Used only while bases are breakable, when the blocks are registered. */
    public float baseHardness;
    public float baseBlastResistance;

    /**
     * Package-private; ConfigData builds the default tiers.
     */
    BaseSetting(int baseMaxCharge, int baseMaxIo, int baseMaxTurrets, int baseAmmoStacks, float baseHardness,
                float baseBlastResistance) {
        this.baseMaxCharge = baseMaxCharge;
        this.baseMaxIo = baseMaxIo;
        this.baseMaxTurrets = baseMaxTurrets;
        this.baseAmmoStacks = baseAmmoStacks;
        this.baseHardness = baseHardness;
        this.baseBlastResistance = baseBlastResistance;
    }
}
