package pellaren.openmodularturrets.api.weapon;

import java.util.List;
import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;

/** A weapon that picks its own targets and fires at them. */
public record SelfTargetingWeapon(
        SoundEvent launchSound,
        boolean aims,
        SelfTargetingWeapon.TargetPicker picker,
        SelfTargetingWeapon.Shot shot
) implements TurretWeapon {

    /** Picks the entities to fire at. */
    @FunctionalInterface
    public interface TargetPicker {
        /**
         * The weapon picks its own targets rather than using the turret's target.
         */
        List<Entity> pick(ServerLevel level, TurretBlockEntity turret, TurretBaseBlockEntity base);
    }

    /** Fires at the picked entities. */
    @FunctionalInterface
    public interface Shot {
        /**
         * Receives the list that the picker returned.
         */
        void fire(ServerLevel level, TurretBlockEntity turret, TurretBaseBlockEntity base,
                  List<Entity> targets);
    }

    /** Retry delay in ticks. */
    public static final int RETRY_TICKS = 5;

    /**
     * aims is a plain flag; whether the turret turns first is up to the weapon.
     */
    public SelfTargetingWeapon {
        Objects.requireNonNull(launchSound, "launchSound");
        Objects.requireNonNull(picker, "picker");
        Objects.requireNonNull(shot, "shot");
    }
}
