package pellaren.omlib.core.security;

/**
 * What a trusted player may do, from least to most; each level includes the ones before it.
 */
public enum AccessLevel {
    /**
     * Declaration order is the ranking that isAtLeast compares. Reordering the values changes
     * every access check.
     */
    NONE("none"),
    OPEN_GUI("open_gui"),
    CHANGE_SETTINGS("change_settings"),
    ADMIN("admin");

    /**
     * Changing a name makes levels saved under the old name fall back on load.
     */
    private final String serializedName;

    AccessLevel(String serializedName) {
        this.serializedName = serializedName;
    }

    /** Saved in NBT and used as the suffix of the level's lang key. */
    public String getSerializedName() {
        return serializedName;
    }

    /** An unknown or empty name gives {@code fallback}. */
    public static AccessLevel bySerializedName(String name, AccessLevel fallback) {
        for (AccessLevel level : values()) {
            // Compares on the constant's side, so a null name falls through to fallback.
            if (level.serializedName.equals(name)) {
                return level;
            }
        }
        return fallback;
    }

    public boolean isAtLeast(AccessLevel other) {
        return ordinal() >= other.ordinal();
    }
}
