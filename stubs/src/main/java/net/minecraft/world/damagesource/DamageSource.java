// Stand-in for net.minecraft.world.damagesource.DamageSource (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** What hurt an entity: a damage type, the entity that hit (direct) and the one behind it (causing). */
public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity causingEntity;
    private final Entity directEntity;

    public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) {
        this.type = type;
        this.directEntity = direct;
        this.causingEntity = causing;
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    /** The entity behind the damage (the shooter). */
    public Entity getEntity() { return causingEntity; }

    /** The entity that hit (the projectile). */
    public Entity getDirectEntity() { return directEntity; }

    public DamageType type() { return type.value(); }
    public boolean is(TagKey<DamageType> tag) { return type.is(tag); }
    public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
    public String getMsgId() { return type().msgId(); }

    public boolean isCreativePlayer() { return causingEntity instanceof Player player && player.m_7500_(); }

    /** The death message: {@code death.attack.<msgId>} with the victim, and the killer when there is one. */
    public Component getLocalizedDeathMessage(LivingEntity killed) {
        // Unlike Minecraft, there is no ".player" key for the kill credit when no entity is given,
        // and no ".item" key for a killer holding a named item.
        String key = "death.attack." + getMsgId();
        Entity killer = causingEntity != null ? causingEntity : directEntity;
        return killer == null ? Component.m_237110_(key, killed.m_5446_())
                : Component.m_237110_(key, killed.m_5446_(), killer.m_5446_());
    }

    @Override
    public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
