/*
 * Describes one turret kind as an immutable record of its type, weapon, default stats and an
 * optional ambient effect. The three-argument constructor and the Builder both end in the
 * canonical constructor, so the non-null checks on type, weapon and stats apply on every path. The
 * ambient effect is the only part that may be null, and the Builder only accepts a non-null one,
 * so it stays null exactly when no effect was given.
 */
package pellaren.openmodularturrets.api;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

import pellaren.openmodularturrets.api.weapon.TurretWeapon;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.TurretType;

import org.jetbrains.annotations.Nullable;

/**
 * A turret kind: its type, its behaviour in {@link #weapon()}, its
 * numbers in {@link #defaultStats()} and an optional ambient effect.
 */
public record TurretDefinition(
        TurretType type,
        TurretWeapon weapon,
        TurretStats defaultStats,
        @Nullable TurretDefinition.AmbientEffect ambientEffect
) {

    /** An effect spawned at the turret's position. */
    @FunctionalInterface
    public interface AmbientEffect {
        void spawn(Level level, BlockPos pos, RandomSource random);
    }

    /**
     * Throws a NullPointerException named after the component for a null type, weapon or stats;
     * ambientEffect is left unchecked so it may be null.
     */
    public TurretDefinition {
        Objects.requireNonNull(type, "type");
        Objects.requireNonNull(weapon, "weapon");
        Objects.requireNonNull(defaultStats, "defaultStats");
    }

    public TurretDefinition(TurretType type, TurretWeapon weapon, TurretStats defaultStats) {
        this(type, weapon, defaultStats, null);
    }

    public static Builder builder(TurretType type, TurretWeapon weapon, TurretStats defaultStats) {
        return new Builder(type, weapon, defaultStats);
    }

    @Nullable
    public AmbientEffect ambientEffect() {
        return ambientEffect;
    }

    public static final class Builder {

        private final TurretType type;
        private final TurretWeapon weapon;
        private final TurretStats defaultStats;
        @Nullable
        private AmbientEffect ambientEffect;

        /**
         * The three required parts are stored unchecked here and validated only when build passes
         * them to the canonical constructor, so a null one surfaces at build time.
         */
        private Builder(TurretType type, TurretWeapon weapon, TurretStats defaultStats) {
            this.type = type;
            this.weapon = weapon;
            this.defaultStats = defaultStats;
        }

        public Builder ambientEffect(AmbientEffect effect) {
            this.ambientEffect = Objects.requireNonNull(effect, "effect");
            return this;
        }

        public TurretDefinition build() {
            return new TurretDefinition(type, weapon, defaultStats, ambientEffect);
        }
    }
}
