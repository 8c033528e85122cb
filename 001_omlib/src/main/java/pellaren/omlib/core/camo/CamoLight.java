package pellaren.omlib.core.camo;

/**
 * The light a camouflaged block emits ({@code value}) and blocks ({@code opacity}), each kept in
 * the block light range 0..15.
 */
public record CamoLight(int value, int opacity) {
    /** Emits no light and lets all light through. */
    public static final CamoLight DEFAULT = new CamoLight(0, 0);

    /** Values from packets and item data arrive unchecked, so both are clamped here. */
    public CamoLight {
        // For example, (20, -3) becomes (15, 0).
        value = clamp(value);
        opacity = clamp(opacity);
    }

    public static int clamp(int level) {
        // For example, clamp(16) is 15 and clamp(-1) is 0.
        return Math.max(0, Math.min(15, level));
    }

    /** Bases from tier 2 up offer camo light; tier 1 has no extras. */
    public static boolean supportedByBaseTier(int tier) {
        return tier >= 2;
    }
}
