package pellaren.openmodularturrets.core.item;

/** Items the redstone reactor addon can burn, with their multiplier. */
public enum ReactorFuel {
    REDSTONE(1),
    /**
     * A block counts as nine redstone, so it yields nine times the output.
     */
    REDSTONE_BLOCK(9);

    private final int multiplier;

    ReactorFuel(final int multiplier) {
        this.multiplier = multiplier;
    }

    public int getMultiplier() {
        return multiplier;
    }
}
