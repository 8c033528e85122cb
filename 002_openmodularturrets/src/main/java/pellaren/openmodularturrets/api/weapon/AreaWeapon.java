/*
 * Describes a weapon that works on a region instead of a single target. area maps the turret block
 * entity to a box, and strike receives the level, the turret, its base and the living targets for
 * that box. The compact constructor requires all three components to be non-null.
 */
package pellaren.openmodularturrets.api.weapon;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;

/** Strikes the targets within a region around the turret. */
public record AreaWeapon(
        SoundEvent launchSound,
        Function<TurretBlockEntity, AABB> area,
        AreaWeapon.AreaStrike strike
) implements TurretWeapon {

    /** Hits the targets gathered in the turret's area. */
    @FunctionalInterface
    public interface AreaStrike {
        void strike(ServerLevel level, TurretBlockEntity turret, TurretBaseBlockEntity base,
                    List<LivingEntity> targets);
    }

    public AreaWeapon {
        Objects.requireNonNull(launchSound, "launchSound");
        Objects.requireNonNull(area, "area");
        Objects.requireNonNull(strike, "strike");
    }

    /**
     * Fixed false, so this weapon always reports that the turret does not aim before it fires.
     */
    @Override
    public boolean aims() {
        return false;
    }
}
