/*
 * Describes a beam weapon as an immutable record holding its sound, RayProfile, packed colour,
 * duration in ticks, draw flags, optional hit sound, damage types and block and entity hit
 * callbacks. It is built through builder(...). The Builder supplies defaults, collects the
 * optional parts and, in build(), checks that every damage share the profile deals has a damage
 * type. The record's own constructor does not make that check. aims() always reports true.
 */
package pellaren.openmodularturrets.api.weapon;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;
import pellaren.openmodularturrets.core.turret.RayProfile;

import org.jetbrains.annotations.Nullable;

/**
 * An instantaneous beam. This record carries the per-weapon
 * presentation, damage types and hit hooks.
 */
public record RayWeapon(
        SoundEvent launchSound,
        RayProfile profile,
        int argb,
        int duration,
        boolean lightning,
        boolean drawFromTip,
        @Nullable SoundEvent hitSound,
        @Nullable ResourceKey<DamageType> normalDamage,
        @Nullable ResourceKey<DamageType> bypassDamage,
        @Nullable RayWeapon.BlockHitHandler blockHit,
        @Nullable RayWeapon.EntityHitHandler entityHit
) implements TurretWeapon {

    /** Runs for a block the beam hits. */
    @FunctionalInterface
    public interface BlockHitHandler {
        void onBlockHit(ServerLevel level, BlockPos pos);
    }

    /** Runs for an entity the beam hits. */
    @FunctionalInterface
    public interface EntityHitHandler {
        void onEntityHit(ServerLevel level, TurretBlockEntity turret,
                         TurretBaseBlockEntity base, Entity target);
    }

    public static Builder builder(SoundEvent launchSound, RayProfile profile) {
        return new Builder(launchSound, profile);
    }

    /**
     * Packs float channels into one int as alpha, red, green, blue, 8 bits each from high to low.
     * Each channel is multiplied by 255 and truncated: argb(1, 0.5f, 0, 1) gives red 255, green
     * 127 (127.5 truncated), blue 0 and alpha 255, i.e. 0xFFFF7F00.
     */
    public static int argb(float r, float g, float b, float a) {
        return ((int) (a * 255) << 24) | ((int) (r * 255) << 16)
                | ((int) (g * 255) << 8) | (int) (b * 255);
    }

    @Override
    public boolean aims() {
        return true;
    }

    @Nullable
    public SoundEvent hitSound() {
        return hitSound;
    }

    @Nullable
    public ResourceKey<DamageType> normalDamage() {
        return normalDamage;
    }

    @Nullable
    public ResourceKey<DamageType> bypassDamage() {
        return bypassDamage;
    }

    @Nullable
    public BlockHitHandler blockHit() {
        return blockHit;
    }

    @Nullable
    public EntityHitHandler entityHit() {
        return entityHit;
    }

    public static final class Builder {

        private final SoundEvent launchSound;
        private final RayProfile profile;
        /**
         * The default colour 0xFFFFFFFF is fully opaque white in the argb packing and the default
         * duration is 3 ticks. Both flags start false and every optional part starts null.
         */
        private int argb = 0xFFFFFFFF;
        private int duration = 3;
        private boolean lightning;
        private boolean drawFromTip;
        private SoundEvent hitSound;
        private ResourceKey<DamageType> normalDamage;
        private ResourceKey<DamageType> bypassDamage;
        private BlockHitHandler blockHit;
        private EntityHitHandler entityHit;

        private Builder(SoundEvent launchSound, RayProfile profile) {
            this.launchSound = launchSound;
            this.profile = profile;
        }

        /**
         * Takes an already packed int, such as one made by RayWeapon.argb.
         */
        public Builder color(int argb) {
            this.argb = argb;
            return this;
        }

        public Builder duration(int ticks) {
            this.duration = ticks;
            return this;
        }

        public Builder lightning() {
            this.lightning = true;
            return this;
        }

        /** Draw the beam from the turret's tip. */
        public Builder drawFromTip() {
            this.drawFromTip = true;
            return this;
        }

        /** The sound played when the beam hits. */
        public Builder hitSound(SoundEvent sound) {
            this.hitSound = sound;
            return this;
        }

        /**
         * The damage types for the profile's normal and bypass parts.
         * {@link #build()} requires one for every part the profile deals.
         */
        public Builder damageTypes(@Nullable ResourceKey<DamageType> normal,
                                   @Nullable ResourceKey<DamageType> bypass) {
            this.normalDamage = normal;
            this.bypassDamage = bypass;
            return this;
        }

        public Builder onBlockHit(BlockHitHandler handler) {
            this.blockHit = handler;
            return this;
        }

        public Builder onEntityHit(EntityHitHandler handler) {
            this.entityHit = handler;
            return this;
        }

        public RayWeapon build() {
            // Because && binds tighter than ||, this throws when a normal share above zero has no
            // normal type, or a bypass share above zero has no bypass type. For example, a profile
            // with normalShare 0 may leave normalDamage null.
            if (profile.normalShare() > 0 && normalDamage == null
                    || profile.bypassShare() > 0 && bypassDamage == null) {
                throw new IllegalStateException(
                        "Ray weapon needs a damage type for every part its profile deals");
            }
            // Optional parts left unset reach the record as null, and the nullable accessors then
            // return that null.
            return new RayWeapon(launchSound, profile, argb, duration, lightning, drawFromTip,
                    hitSound, normalDamage, bypassDamage, blockHit, entityHit);
        }
    }
}
