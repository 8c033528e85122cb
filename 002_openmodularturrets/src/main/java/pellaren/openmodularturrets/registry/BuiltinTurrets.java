/*
 * Builds the definitions for the built-in turret types and their ammo and hands them to a
 * TurretRegistrar. register passes all ammo definitions first, then walks TurretType.values(),
 * skips any type whose isBuiltIn() is false, and combines each remaining type with a weapon from
 * weapon(type), stats from a newly constructed ConfigData.Turrets, and an ambient effect where
 * ambientEffect gives one. weapon maps each built-in type to a projectile, area, effect or ray
 * weapon and throws for a type it has no branch for. Projectile factories create entities through
 * VersionCompat.createEntity, and a null result is passed through unchanged by withItem and by the
 * rocket branch.
 */
package pellaren.openmodularturrets.registry;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.api.AmmoDefinition;
import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.api.TurretRegistrar;
import pellaren.openmodularturrets.api.weapon.AreaWeapon;
import pellaren.openmodularturrets.api.weapon.EffectWeapon;
import pellaren.openmodularturrets.api.weapon.ProjectileWeapon;
import pellaren.openmodularturrets.api.weapon.RayWeapon;
import pellaren.openmodularturrets.api.weapon.TurretWeapon;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.turret.EffectWeapons;
import pellaren.openmodularturrets.blockentity.turret.RayWeapons;
import pellaren.openmodularturrets.config.ConfigData;
import pellaren.openmodularturrets.core.base.AmmoDraw;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.RayProfile;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.ItemCarryingProjectile;
import pellaren.openmodularturrets.entity.projectile.RocketProjectile;
import pellaren.openmodularturrets.entity.projectile.TurretProjectile;
import pellaren.openmodularturrets.inventory.AmmoRules;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Registers OMT's own turrets and their ammo through the public API, with the default stats
 * taken from the config.
 */
final class BuiltinTurrets {

    private BuiltinTurrets() {
    }

    static void register(TurretRegistrar registrar) {
        registerAmmo(registrar);

        // A new instance is built here instead of a shared one, so each turret's stats come from
        // what ConfigData.Turrets holds right after construction.
        ConfigData.Turrets defaultsConfig = new ConfigData.Turrets();
        for (TurretType type : TurretType.values()) {
            // Skipping non-built-in types matters because weapon() throws IllegalArgumentException
            // for any type it has no branch for.
            if (!type.isBuiltIn()) {
                continue;
            }
            TurretDefinition.Builder definition = TurretDefinition.builder(type, weapon(type),
                    defaultsConfig.get(type).toStats());
            // ambientEffect returns null for every type except the slowing and railgun turrets, so
            // only those two builders get an ambient effect.
            TurretDefinition.AmbientEffect ambient = ambientEffect(type);
            if (ambient != null) {
                definition.ambientEffect(ambient);
            }
            registrar.registerTurret(definition.build());
        }
    }

    /**
     * Six ammo types map directly to one OMT item through AmmoDefinition.ofItem. The suppliers
     * read the ModItems fields only when they are invoked, not when the definition is built. The
     * last two definitions are built by hand from a stack predicate, a tooltip supplier and a
     * stack supplier.
     */
    private static void registerAmmo(TurretRegistrar registrar) {
        registrar.registerAmmo(AmmoDefinition.ofItem(AmmoType.BLAZING_CLAY, () -> ModItems.AMMO_BLAZING_CLAY));
        registrar.registerAmmo(AmmoDefinition.ofItem(AmmoType.BOLT, () -> ModItems.AMMO_BOLT));
        registrar.registerAmmo(AmmoDefinition.ofItem(AmmoType.BULLET, () -> ModItems.AMMO_BULLET));
        registrar.registerAmmo(AmmoDefinition.ofItem(AmmoType.FERRO_SLUG, () -> ModItems.AMMO_FERRO_SLUG));
        registrar.registerAmmo(AmmoDefinition.ofItem(AmmoType.GRENADE, () -> ModItems.AMMO_GRENADE));
        registrar.registerAmmo(AmmoDefinition.ofItem(AmmoType.ROCKET, () -> ModItems.AMMO_ROCKET));
        // POTATO ammo accepts a stack for which m_150930_ is true for either of two Items
        // constants, and its stack supplier creates a new stack of the first of them on each call.
        registrar.registerAmmo(new AmmoDefinition(AmmoType.POTATO,
                stack -> stack.m_150930_(Items.f_42620_) || stack.m_150930_(Items.f_42675_),
                () -> Component.m_237115_("tooltip.openmodularturrets.turret.ammo.potato"),
                () -> new ItemStack(Items.f_42620_)));
        // DISPOSABLE ammo accepts any stack whose AmmoRules disposable damage bonus is above zero,
        // so a stack with a bonus of 0 or below is rejected.
        registrar.registerAmmo(new AmmoDefinition(AmmoType.DISPOSABLE,
                stack -> AmmoRules.getDisposableAmmoDamageBonus(stack) > 0,
                () -> Component.m_237115_("tooltip.openmodularturrets.turret.ammo.disposable"),
                () -> new ItemStack(Items.f_42594_)));
    }

    /**
     * Types are matched by reference equality. Each projectile branch returns a factory lambda
     * taking (level, ammo, target) rather than an entity, so an entity exists only once the weapon
     * invokes the factory.
     */
    private static TurretWeapon weapon(TurretType type) {
        if (type == TurretType.DISPOSABLE_TURRET) {
            // Disposable and potato projectiles carry an item: the drawn ammo stack when there is
            // one, otherwise a new stack of the given Items constant.
            return ProjectileWeapon.of(ModSounds.DISPOSABLE_LAUNCH, (level, ammo, target) ->
                    withItem(VersionCompat.createEntity(ModEntities.DISPOSABLE, level), ammo, Items.f_42594_));
        }
        if (type == TurretType.POTATO_CANNON_TURRET) {
            return ProjectileWeapon.of(ModSounds.POTATO_LAUNCH, (level, ammo, target) ->
                    withItem(VersionCompat.createEntity(ModEntities.POTATO, level), ammo, Items.f_42620_));
        }
        if (type == TurretType.CROSSBOW_TURRET) {
            // The crossbow reuses the potato launch sound, and its factory ignores both the ammo
            // and the target.
            return ProjectileWeapon.of(ModSounds.POTATO_LAUNCH, (level, ammo, target) ->
                    VersionCompat.createEntity(ModEntities.ARROW, level));
        }
        if (type == TurretType.MACHINE_GUN_TURRET) {
            return ProjectileWeapon.of(ModSounds.MACHINE_GUN_LAUNCH, (level, ammo, target) ->
                    VersionCompat.createEntity(ModEntities.BULLET, level));
        }
        if (type == TurretType.INCENDIARY_TURRET) {
            return ProjectileWeapon.of(ModSounds.INCENDIARY_LAUNCH, (level, ammo, target) ->
                    VersionCompat.createEntity(ModEntities.BLAZING_CLAY, level));
        }
        if (type == TurretType.GRENADE_TURRET) {
            return ProjectileWeapon.of(ModSounds.GRENADE_LAUNCH, (level, ammo, target) ->
                    VersionCompat.createEntity(ModEntities.GRENADE, level));
        }
        if (type == TurretType.ROCKET_TURRET) {
            return ProjectileWeapon.of(ModSounds.ROCKET_LAUNCH, (level, ammo, target) -> {
                RocketProjectile rocket = VersionCompat.createEntity(ModEntities.ROCKET, level);
                // createEntity may return null. The target is set only on a real rocket, and a
                // null is still returned to the caller.
                if (rocket != null) {
                    rocket.setTarget(target);
                }
                return rocket;
            });
        }
        if (type == TurretType.PLASMA_TURRET) {
            return ProjectileWeapon.of(ModSounds.PLASMA_LAUNCH, (level, ammo, target) ->
                    VersionCompat.createEntity(ModEntities.PLASMA, level));
        }
        if (type == TurretType.MELEE_TURRET) {
            // The melee turret pairs an area selector with a per-target strike, both taken from
            // EffectWeapons, and reuses the slowing launch sound.
            return new AreaWeapon(ModSounds.SLOWING_LAUNCH, EffectWeapons::meleeArea, EffectWeapons::strike);
        }
        if (type == TurretType.SLOWING_TURRET) {
            return new EffectWeapon(ModSounds.SLOWING_LAUNCH, EffectWeapons::slow);
        }
        if (type == TurretType.TELEPORTER_TURRET) {
            return new EffectWeapon(ModSounds.TELEPORT_LAUNCH, EffectWeapons::teleport);
        }
        if (type == TurretType.ARC_TURRET) {
            // The ray weapons differ in colour, duration, hit sound and damage-type pair.
            // damageTypes takes two keys: the laser leaves the second null and the railgun leaves
            // the first null. ModDamageTypes.ARMOR_BYPASSING lists RAILGUN and ARC_ARMOR_BYPASS
            // but not LASER.
            return RayWeapon.builder(ModSounds.ARC_LAUNCH, RayProfile.ARC)
                    .color(RayWeapon.argb(0.6F, 0.8F, 1.0F, 0.6F))
                    .duration(3)
                    .lightning()
                    .drawFromTip()
                    .damageTypes(ModDamageTypes.ARC, ModDamageTypes.ARC_ARMOR_BYPASS)
                    .build();
        }
        if (type == TurretType.LASER_TURRET) {
            return RayWeapon.builder(ModSounds.LASER_LAUNCH, RayProfile.LASER)
                    .color(RayWeapon.argb(1.0F, 0.1F, 0.0F, 0.38F))
                    .duration(5)
                    .hitSound(ModSounds.LASER_HIT)
                    .damageTypes(ModDamageTypes.LASER, null)
                    .build();
        }
        if (type == TurretType.RAILGUN_TURRET) {
            // The railgun is the only ray weapon with a block-hit handler,
            // RayWeapons::railgunBlockHit.
            return RayWeapon.builder(ModSounds.RAIL_GUN_LAUNCH, RayProfile.RAILGUN)
                    .color(RayWeapon.argb(1.0F, 0.5F, 0.0F, 0.2F))
                    .duration(3)
                    .hitSound(ModSounds.RAIL_GUN_HIT)
                    .damageTypes(null, ModDamageTypes.RAILGUN)
                    .onBlockHit(RayWeapons::railgunBlockHit)
                    .build();
        }
        // Reached by any type with no branch above, including a built-in type that was given no
        // weapon here.
        throw new IllegalArgumentException("No built-in weapon for " + type);
    }

    @Nullable
    private static TurretDefinition.AmbientEffect ambientEffect(TurretType type) {
        // Slowing turrets give grey dust that is never suppressed. Railgun dust is blue and passes
        // true for onlyDeployed.
        if (type == TurretType.SLOWING_TURRET) {
            return dust(0.8F, 0.8F, 0.8F, false);
        }
        if (type == TurretType.RAILGUN_TURRET) {
            return dust(0.1F, 0.2F, 0.8F, true);
        }
        return null;
    }

    /**
     * One DustParticleOptions at scale 1.0 is built per call and shared by every run of the
     * returned effect, which captures the colour and onlyDeployed.
     */
    private static TurretDefinition.AmbientEffect dust(float red, float green, float blue, boolean onlyDeployed) {
        DustParticleOptions dust = new DustParticleOptions(new Vector3f(red, green, blue), 1.0F);
        return (level, pos, random) -> {
            BlockState state = level.m_8055_(pos);
            // With onlyDeployed set, nothing spawns while the block at pos has an m_60734_() that
            // is a TurretBlock and whose m_61143_ of TurretBlock.CONCEALED is true. A block that
            // is not a turret still gets particles.
            if (onlyDeployed && state.m_60734_() instanceof TurretBlock && state.m_61143_(TurretBlock.CONCEALED)) {
                return;
            }
            // Each run adds six particles with zero velocity around the block centre. For example,
            // pos x = 10 gives x = 10.5 plus random.m_188583_() divided by 10, the same jitter is
            // applied to z, and y stays at y + 0.5.
            for (int i = 0; i < 6; i++) {
                level.m_7106_(dust,
                        pos.m_123341_() + 0.5 + random.m_188583_() / 10.0,
                        pos.m_123342_() + 0.5,
                        pos.m_123343_() + 0.5 + random.m_188583_() / 10.0,
                        0.0, 0.0, 0.0);
            }
        };
    }

    /**
     * Lets the projectile carry the drawn ammo stack, or the fallback item when no stack was drawn.
     */
    private static TurretProjectile withItem(@Nullable ItemCarryingProjectile projectile, @Nullable AmmoDraw ammo,
                                             Item fallback) {
        // The drawn item is used only when ammo.item() is an ItemStack. A null draw or a non-stack
        // item both fall back to a new stack of fallback. A null projectile is returned as null
        // without touching the ammo.
        if (projectile != null) {
            projectile.setItem(ammo != null && ammo.item() instanceof ItemStack item ? item : new ItemStack(fallback));
        }
        return projectile;
    }
}
