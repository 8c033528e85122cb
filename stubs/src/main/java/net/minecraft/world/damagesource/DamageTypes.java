// Stand-in for net.minecraft.world.damagesource.DamageTypes (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the vanilla damage types the stand-in uses (their data files are in the stand-in). */
public interface DamageTypes {
    ResourceKey<DamageType> CACTUS = key("cactus");
    ResourceKey<DamageType> ON_FIRE = key("on_fire");
    /** EXPLOSION */
    ResourceKey<DamageType> f_268565_ = key("explosion");
    ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");

    private static ResourceKey<DamageType> key(String id) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", id));
    }
}
