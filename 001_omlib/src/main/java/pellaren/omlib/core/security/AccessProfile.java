package pellaren.omlib.core.security;

import java.util.EnumSet;
import java.util.Set;

/**
 * The access levels a host hands out to its trusted players.
 */
public enum AccessProfile {
    /** Every level. */
    ALL_LEVELS(EnumSet.allOf(AccessLevel.class)),
    /** Plain trust or full management, nothing between. */
    TRUSTED_AND_ADMIN(EnumSet.of(AccessLevel.NONE, AccessLevel.ADMIN));

    private final Set<AccessLevel> levels;

    AccessProfile(Set<AccessLevel> levels) {
        // Each set is fixed at construction and only read afterwards.
        this.levels = levels;
    }

    public boolean allows(AccessLevel level) {
        return levels.contains(level);
    }

    /**
     * The nearest allowed level at or below {@code level}. Both profiles allow NONE, the level new
     * players start at.
     */
    AccessLevel floor(AccessLevel level) {
        AccessLevel[] all = AccessLevel.values();
        // Stops above index 0 because NONE is the last resort anyway. For example, CHANGE_SETTINGS
        // on TRUSTED_AND_ADMIN floors to NONE.
        for (int i = level.ordinal(); i > 0; i--) {
            if (allows(all[i])) {
                return all[i];
            }
        }
        return AccessLevel.NONE;
    }

    /**
     * The next allowed level in the direction of {@code delta}, or {@code level} itself when there
     * is none, so NONE steps straight to ADMIN on {@link #TRUSTED_AND_ADMIN}.
     */
    AccessLevel step(AccessLevel level, int delta) {
        AccessLevel[] all = AccessLevel.values();
        // signum turns any delta into a single step, so delta 5 moves one allowed level, not five.
        // Delta 0 returns level unchanged.
        int direction = Integer.signum(delta);
        for (int i = level.ordinal() + direction; direction != 0 && i >= 0 && i < all.length; i += direction) {
            if (allows(all[i])) {
                return all[i];
            }
        }
        return level;
    }
}
