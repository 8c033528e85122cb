package pellaren.openmodularturrets.api.weapon;

import net.minecraft.sounds.SoundEvent;

/**
 * What a turret does when active. Sealed: an addon uses one of these
 * weapon shapes.
 */
public sealed interface TurretWeapon
        permits ProjectileWeapon, RayWeapon, EffectWeapon, AreaWeapon, SelfTargetingWeapon {

    /** The sound the turret plays when it fires. */
    SoundEvent launchSound();

    /** Whether the turret aims before it fires. */
    boolean aims();
}
