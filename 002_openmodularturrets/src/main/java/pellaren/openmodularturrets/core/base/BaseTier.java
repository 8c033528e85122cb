package pellaren.openmodularturrets.core.base;

/**
 * Base-tier rules: valid tiers and the number of add-on, upgrade and ammo slots.
 */
public final class BaseTier {

    public static final int MIN = 1;
    public static final int MAX = 5;
    public static final int AMMO_SLOTS = 9;

    private BaseTier() {}

    /**
     * Tier 1 has no add-on slots; tiers 2 and up have two.
     */
    public static int addonSlots(int tier) {
        return tier >= 2 ? 2 : 0;
    }

    /**
     * Tier 1 has no upgrade slots, tiers 2 to 4 have one, and tier 5 has two.
     */
    public static int upgradeSlots(int tier) {
        return tier >= 5 ? 2 : tier >= 2 ? 1 : 0;
    }

    public static void validate(int tier) {
        if (tier < MIN || tier > MAX) {
            throw new IllegalArgumentException("Invalid base tier: " + tier);
        }
    }
}
