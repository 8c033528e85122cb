package pellaren.openmodularturrets.core.item;

/**
 * Addon items and how many of each fit in one slot.
 */
public enum AddonType {
    /**
     * The serialized names are stored identifiers; renaming them breaks saved items. Only damage
     * amps and fake drops stack to 4.
     */
    CONCEALER("concealer", 1),
    DAMAGE_AMP("damage_amp", 4),
    POTENTIA("potentia", 1),
    RECYCLER("recycler", 1),
    REDSTONE_REACTOR("redstone_reactor", 1),
    SERIAL_PORT("serial_port", 1),
    SOLAR_PANEL("solar_panel", 1),
    FAKE_DROPS("fake_drops", 4);

    private final String serializedName;
    private final int maxPerSlot;

    AddonType(final String serializedName, final int maxPerSlot) {
        this.serializedName = serializedName;
        this.maxPerSlot = maxPerSlot;
    }

    public String getSerializedName() {
        return serializedName;
    }

    /** Maximum stack size in one addon slot. */
    public int getMaxPerSlot() {
        return maxPerSlot;
    }
}
