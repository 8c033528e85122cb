/*
 * The five passive defense tiers, each with a name and a strength that PassiveDefense uses as
 * block hardness and resistance.
 */
package pellaren.openmodularturrets.block.defense;

/**
 * The five passive defense block tiers.
 */
public enum DefenseTier {
    ONE("one", 10.0f),
    TWO("two", 20.0f),
    THREE("three", 30.0f),
    FOUR("four", 50.0f),
    FIVE("five", 80.0f);

    private final String name;
    private final float strength;

    DefenseTier(final String name, final float strength) {
        this.name = name;
        this.strength = strength;
    }

    public String getName() {
        return name;
    }

    public float getStrength() {
        return strength;
    }

    /** 1..5 — the key into the configured tiers. */
    public int getNumber() {
        // Follows declaration order, so reordering the constants changes which configured tier
        // each one reads.
        return ordinal() + 1;
    }
}
