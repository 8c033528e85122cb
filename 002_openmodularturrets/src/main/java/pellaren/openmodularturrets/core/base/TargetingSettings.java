package pellaren.openmodularturrets.core.base;

/**
 * A base's targeting switches and range. The range stays within 0 and the max range, which the
 * attached turrets set.
 */
public final class TargetingSettings {
    private boolean targetPlayers;
    private boolean targetMobs;
    private boolean targetPassive;
    private int range;
    private int maxRange;

    /** Stores the values as given, unchecked, so saved state comes back unchanged. */
    public TargetingSettings(boolean targetPlayers, boolean targetMobs, boolean targetPassive, int range,
                             int maxRange) {
        this.targetPlayers = targetPlayers;
        this.targetMobs = targetMobs;
        this.targetPassive = targetPassive;
        this.range = range;
        this.maxRange = maxRange;
    }

    /** A fresh instance: mobs only, range and max range 0. */
    public static TargetingSettings defaults() {
        return new TargetingSettings(false, true, false, 0, 0);
    }

    public boolean isTargetPlayers() {
        return targetPlayers;
    }

    public boolean isTargetMobs() {
        return targetMobs;
    }

    public boolean isTargetPassive() {
        return targetPassive;
    }

    public int getRange() {
        return range;
    }

    public int getMaxRange() {
        return maxRange;
    }

    public void setTargetPlayers(boolean targetPlayers) {
        this.targetPlayers = targetPlayers;
    }

    public void setTargetMobs(boolean targetMobs) {
        this.targetMobs = targetMobs;
    }

    public void setTargetPassive(boolean targetPassive) {
        this.targetPassive = targetPassive;
    }

    /** A range outside 0 to the max range is ignored, since clients send it unchecked. */
    public void setRange(int range) {
        // Both bounds are inclusive. With max 10, the values 0 and 10 are kept, while -1 and 11
        // leave the range as it was. With max 0, only 0 is accepted.
        if (range >= 0 && range <= maxRange) {
            this.range = range;
        }
    }

    /** A range above the new max is pulled down to it. */
    public void setMaxRange(int maxRange) {
        this.maxRange = maxRange;
        // This only ever lowers the range. Max 8 with range 12 gives 8, and raising the max leaves
        // the range as is. A negative max makes the range negative, and every later setRange is
        // then ignored until the max rises again.
        range = Math.min(range, maxRange);
    }
}
