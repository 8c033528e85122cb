/*
 * Describes a weapon that acts on its target at once through a TargetEffect callback, which gets
 * the level, the turret, its base and the target entity. Both the launch sound and the effect must
 * be non-null, and aims() always reports false.
 */
package pellaren.openmodularturrets.api.weapon;

import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;

/** An instant effect on the turret's target. */
public record EffectWeapon(
        SoundEvent launchSound,
        EffectWeapon.TargetEffect effect
) implements TurretWeapon {

    /** Applies the effect to the target entity. */
    @FunctionalInterface
    public interface TargetEffect {
        void apply(ServerLevel level, TurretBlockEntity turret, TurretBaseBlockEntity base,
                   Entity target);
    }

    public EffectWeapon {
        Objects.requireNonNull(launchSound, "launchSound");
        Objects.requireNonNull(effect, "effect");
    }

    @Override
    public boolean aims() {
        return false;
    }
}
