package pellaren.openmodularturrets.api.weapon;

import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.base.AmmoDraw;
import pellaren.openmodularturrets.entity.projectile.TurretProjectile;

import org.jetbrains.annotations.Nullable;

/** A projectile the turret shoots. */
public record ProjectileWeapon(
        SoundEvent launchSound,
        float speed,
        ProjectileWeapon.ProjectileFactory factory,
        @Nullable ProjectileWeapon.HitHandler hitHandler
) implements TurretWeapon {

    /** The speed {@link #of} uses. */
    public static final float DEFAULT_SPEED = 3.0F;

    /**
     * Creates a projectile, or null for none.
     *
     * @param ammo the ammo drawn for the shot, if any
     * @param target the entity the turret picked, if any
     */
    @FunctionalInterface
    public interface ProjectileFactory {
        /**
         * Returning null means the shot makes no projectile; either argument may be null when
         * nothing was drawn or picked.
         */
        @Nullable
        TurretProjectile create(ServerLevel level, @Nullable AmmoDraw ammo, @Nullable Entity target);
    }

    /** Runs when one of the shot's projectiles hits an entity. */
    @FunctionalInterface
    public interface HitHandler {
        void onHit(ServerLevel level, TurretProjectile projectile,
                   @Nullable TurretBaseBlockEntity base, Entity target);
    }

    /**
     * The hit handler may stay null; speed is not checked, so any float is kept.
     */
    public ProjectileWeapon {
        Objects.requireNonNull(launchSound, "launchSound");
        Objects.requireNonNull(factory, "factory");
    }

    public static ProjectileWeapon of(SoundEvent launchSound, ProjectileFactory factory) {
        // Uses DEFAULT_SPEED and no hit handler; chain onHit to add one.
        return new ProjectileWeapon(launchSound, DEFAULT_SPEED, factory, null);
    }

    /**
     * Returns a new record with the handler replaced; the receiver is unchanged.
     */
    public ProjectileWeapon onHit(HitHandler handler) {
        return new ProjectileWeapon(launchSound, speed, factory, Objects.requireNonNull(handler, "handler"));
    }

    @Override
    public boolean aims() {
        // Projectiles are launched along the turret's heading, so it aims first.
        return true;
    }

    @Nullable
    public HitHandler hitHandler() {
        return hitHandler;
    }
}
