package pellaren.openmodularturrets.core.base;

/**
 * How a base's redstone signal decides whether it is active. The mode button steps through the
 * constants in order.
 */
public enum MachineMode {
    /**
     * The serialized names are saved in bases and memory cards; renaming them breaks saves.
     * INVERTED is the default: a base with no signal is active.
     */
    INVERTED("inverted"),
    NONINVERTED("noninverted"),
    ALWAYS_ON("always_on"),
    ALWAYS_OFF("always_off");

    private final String serializedName;

    MachineMode(final String serializedName) {
        this.serializedName = serializedName;
    }

    public String getSerializedName() {
        return serializedName;
    }

    /** The mode with {@code name}, or {@code fallback} for an unknown or empty name. */
    public static MachineMode bySerializedName(final String name, final MachineMode fallback) {
        for (MachineMode mode : values()) {
            // equals is called on the stored name, so a null name matches nothing and yields the
            // fallback.
            if (mode.serializedName.equals(name)) {
                return mode;
            }
        }
        return fallback;
    }

    /** The next mode, wrapping from the last back to the first. */
    public MachineMode next() {
        // Reordering the constants changes the button's cycle. From ALWAYS_OFF (ordinal 3 of 4
        // constants), (3 + 1) % 4 = 0 gives INVERTED.
        return values()[(ordinal() + 1) % values().length];
    }

    public boolean isActive(final boolean redstonePowered) {
        // The switch has no default, so a new constant will not compile until it has a case here.
        return switch (this) {
            case INVERTED -> !redstonePowered;
            case NONINVERTED -> redstonePowered;
            case ALWAYS_ON -> true;
            case ALWAYS_OFF -> false;
        };
    }

    public String getTranslationKey() {
        return "gui.openmodularturrets.mode." + serializedName;
    }
}
