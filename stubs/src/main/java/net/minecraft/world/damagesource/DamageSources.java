// Stand-in for net.minecraft.world.damagesource.DamageSources (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** The damage sources of a level, made from its damage type registry. */
public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.registryOrThrow(Registries.f_268580_);
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(damageTypes.m_255303_().m_255043_(key), direct, causing);
    }

    /** cactus() */
    public DamageSource m_269325_() { return source(DamageTypes.CACTUS, null, null); }

    public DamageSource onFire() { return source(DamageTypes.ON_FIRE, null, null); }

    /** explosion(direct, causing) */
    public DamageSource explosion(Entity direct, Entity causing) {
        return source(causing != null && direct != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.f_268565_, direct, causing);
    }
}
