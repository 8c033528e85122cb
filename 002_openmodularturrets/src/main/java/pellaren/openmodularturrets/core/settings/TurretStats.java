/*
 * Immutable tunables for one turret type, made through Builder. The four core numbers are required
 * when the builder is created, and every other field starts at a default that a chained setter may
 * replace before build.
 */
package pellaren.openmodularturrets.core.settings;

/**
 * Tunables for one turret type.
 */
public record TurretStats(
        boolean enabled,
        int baseRange,
        int baseFireRate,
        int baseDamage,
        int powerUsage,
        double baseAccuracyDeviation,
        int maxSimultaneous,
        double damageAmp,
        double fireRateUpgrade,
        int rangeUpgrade,
        double accuracyUpgrade,
        double efficiencyUpgrade,
        double recyclerNegateChance,
        double recyclerAddChance
) {
    /**
     * Range, fire rate, damage and power use have no defaults, so they can only be given here; the
     * builder offers no setter for them afterwards.
     */
    public static Builder builder(final int baseRange, final int baseFireRate, final int baseDamage, final int powerUsage) {
        return new Builder(baseRange, baseFireRate, baseDamage, powerUsage);
    }

    public static final class Builder {
        private final int baseRange;
        private final int baseFireRate;
        private final int baseDamage;
        private final int powerUsage;
        /**
         * A built turret is enabled unless enabled(false) is called.
         */
        private boolean enabled = true;
        /**
         * These defaults give, for example, deviation 10.0, four simultaneous turrets, a damage
         * amp of 0.05 and two extra blocks per range upgrade whenever no setter overrides them.
         */
        private double baseAccuracyDeviation = 10.0;
        private int maxSimultaneous = 4;
        private double damageAmp = 0.05;
        private double fireRateUpgrade = 0.1;
        private int rangeUpgrade = 2;
        private double accuracyUpgrade = 0.2;
        private double efficiencyUpgrade = 0.08;
        private double recyclerNegateChance = 0.1;
        private double recyclerAddChance = 0.05;

        private Builder(final int baseRange, final int baseFireRate, final int baseDamage, final int powerUsage) {
            this.baseRange = baseRange;
            this.baseFireRate = baseFireRate;
            this.baseDamage = baseDamage;
            this.powerUsage = powerUsage;
        }

        public Builder enabled(final boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Writes the baseAccuracyDeviation component even though the setter has a different name.
         */
        public Builder accuracyDeviation(final double percent) {
            this.baseAccuracyDeviation = percent;
            return this;
        }

        public Builder maxSimultaneous(final int max) {
            this.maxSimultaneous = max;
            return this;
        }

        public Builder damageAmp(final double damageAmp) {
            this.damageAmp = damageAmp;
            return this;
        }

        public Builder fireRateUpgrade(final double bonus) {
            this.fireRateUpgrade = bonus;
            return this;
        }

        public Builder rangeUpgrade(final int blocks) {
            this.rangeUpgrade = blocks;
            return this;
        }

        public Builder accuracyUpgrade(final double bonus) {
            this.accuracyUpgrade = bonus;
            return this;
        }

        public Builder efficiencyUpgrade(final double saving) {
            this.efficiencyUpgrade = saving;
            return this;
        }

        /**
         * Both recycler chances are set together; no setter changes just one of them.
         */
        public Builder recycler(final double negateChance, final double addChance) {
            this.recyclerNegateChance = negateChance;
            this.recyclerAddChance = addChance;
            return this;
        }

        /**
         * Each call builds a new record from the builder's current values, so setters called after
         * build do not change records already built. No value is range-checked on the way.
         */
        public TurretStats build() {
            return new TurretStats(enabled, baseRange, baseFireRate, baseDamage, powerUsage, baseAccuracyDeviation,
                    maxSimultaneous, damageAmp, fireRateUpgrade, rangeUpgrade, accuracyUpgrade, efficiencyUpgrade,
                    recyclerNegateChance, recyclerAddChance);
        }
    }
}
