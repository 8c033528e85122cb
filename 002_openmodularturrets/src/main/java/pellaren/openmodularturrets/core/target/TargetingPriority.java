package pellaren.openmodularturrets.core.target;

import pellaren.omlib.core.world.BlockPosition;

/**
 * The five target-priority criteria a turret weighs when several candidates are in range.
 * Integer weights and integer values keep the scoring deterministic.
 */
public enum TargetingPriority {
    MAX_HP {
        @Override
        public long value(TargetEntity entity, BlockPosition turret, int weight) {
            // Despite the name, this scores the current health, so a positive weight favours
            // healthier targets.
            return clamp(entity.getHealth()) * weight;
        }
    },
    HP_REMAINING {
        @Override
        public long value(TargetEntity entity, BlockPosition turret, int weight) {
            // Missing health, max minus current, computed in double so float subtraction cannot
            // lose precision first.
            return clamp((double) entity.getMaxHealth() - entity.getHealth()) * weight;
        }
    },
    DISTANCE {
        @Override
        public long value(TargetEntity entity, BlockPosition turret, int weight) {
            // Farther means a larger value — a negative weight prefers near targets.
            return clamp(distance(entity, turret)) * weight;
        }
    },
    ARMOR {
        @Override
        public long value(TargetEntity entity, BlockPosition turret, int weight) {
            // The plus one gives zero-armour targets a nonzero value, so the weight still counts
            // for them.
            return (clamp(entity.getArmor()) + 1) * weight;
        }
    },
    PLAYER {
        @Override
        public long value(TargetEntity entity, BlockPosition turret, int weight) {
            // A fixed 100 per weight unit for players; non-players add nothing.
            return entity.isPlayer() ? 100L * weight : 0;
        }
    };

    /**
     * Weighted score of one candidate for one criterion.
     */
    public abstract long value(TargetEntity entity, BlockPosition turret, int weight);

    /**
     * Total score over all criteria using per-criterion {@code weights} (indexed by
     * {@link #ordinal()}).
     */
    public static long score(TargetEntity entity, BlockPosition turret, int[] weights) {
        long score = 0;
        for (TargetingPriority criterion : values()) {
            // The weights array must have at least values().length entries in declaration order;
            // reordering the constants changes which weight applies to which criterion.
            score += criterion.value(entity, turret, weights[criterion.ordinal()]);
        }
        return score;
    }

    /**
     * Floors the value and clamps it to the int range.
     */
    private static long clamp(double value) {
        // Flooring makes scores integer-valued; for example 12.7 health scores 12 per weight unit.
        return (long) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.floor(value)));
    }

    private static double distance(TargetEntity entity, BlockPosition turret) {
        double dx = turret.x() - entity.getX();
        double dy = turret.y() - entity.getY();
        double dz = turret.z() - entity.getZ();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
