// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

/**
 * A living entity: health, armour, effects, hands, hurt and death. Death posts Forge's {@code LivingDeathEvent};
 * the drops (loot table {@code <ns>:entities/<path>}, equipment) are captured and posted in
 * {@code LivingDropsEvent}, and only spawned when that is not cancelled.
 */
public abstract class LivingEntity extends Entity {
    private static final TagKey<DamageType> BYPASSES_ARMOR = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", "bypasses_armor"));
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float health;
    protected float lastHurt;
    public int hurtTime;
    public int deathTime;
    protected boolean dead;
    protected int lastHurtByPlayerTime;
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = m_21233_();
    }

    protected void m_8097_() {}

    /** getHealth() */
    public float m_21223_() { return health; }

    /** setHealth(health): kept between 0 and the maximum. */
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    /** getMaxHealth() */
    public float m_21233_() { return 20.0F; }

    /** getArmorValue() */
    public int m_21230_() { return 0; }

    /** isDeadOrDying() */
    public boolean m_21224_() { return health <= 0; }

    public boolean m_6084_() { return !m_213877_() && health > 0; }

    public boolean m_6087_() { return !m_213877_(); }

    /** getItemInHand(hand) */
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }

    /** setItemInHand(hand, stack) */
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    /** getMainHandItem() */
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    /** getOffhandItem() */
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    /** hasEffect(effect) */
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    /** getEffect(effect) */
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    /** addEffect(effect): a new effect, or the old one updated. */
    public boolean m_7292_(MobEffectInstance effect) {
        // Unlike Forge's LivingEntity, no canBeAffected check or effect event runs before the
        // effect is added.
        MobEffectInstance existing = activeEffects.get(effect.getEffect());
        if (existing == null) {
            activeEffects.put(effect.getEffect(), effect);
            return true;
        }
        return existing.update(effect);
    }

    public DamageSource getLastDamageSource() { return lastDamageSource; }

    /**
     * hurt(source, amount): within the invulnerable time only a bigger hit counts (its excess); armour reduces
     * the damage unless the type is in {@code #minecraft:bypasses_armor}; health 0 means death.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_9236_().m_5776_() || m_21224_()) return false;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(source, amount);
            hurtTime = 10;
        }
        if (source.getEntity() instanceof Player) lastHurtByPlayerTime = 100;
        lastDamageSource = source;
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /**
     * Unlike Forge, this posts no LivingAttackEvent, LivingHurtEvent or LivingDamageEvent during
     * hurt, and absorption is not used.
     */
    protected void actuallyHurt(DamageSource source, float amount) {
        if (!source.is(BYPASSES_ARMOR)) {
            float armor = m_21230_();
            // Armour toughness counts as 0, so the divisor is 2; the real game reads the toughness
            // attribute.
            amount *= 1.0F - Math.max(armor * 0.2F, Math.min(armor - amount / 2.0F, 20.0F)) / 25.0F;
        }
        if (amount != 0) m_21153_(health - amount);
    }

    /** die(source): posts LivingDeathEvent (a cancel keeps it alive), then drops its loot on the server. */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || dead) return;
        dead = true;
        if (m_9236_() instanceof ServerLevel) dropAllDeathLoot(source);
    }

    /** dropAllDeathLoot(source): the drops are captured, posted in LivingDropsEvent, and spawned unless it is cancelled. */
    protected void dropAllDeathLoot(DamageSource source) {
        // Unlike the real game, the doMobLoot game rule is not checked and no experience drops.
        captureDrops(new ArrayList<>());
        boolean recentlyHit = lastHurtByPlayerTime > 0;
        // Looting comes straight from the enchantment, unlike Forge, which also posts a
        // LootingLevelEvent.
        int looting = looting(source);
        dropFromLootTable(source, recentlyHit);
        dropEquipment();
        Collection<ItemEntity> drops = captureDrops(null);
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, looting, recentlyHit))) {
            drops.forEach(m_9236_()::m_7967_);
        }
    }

    /** dropFromLootTable(source, recentlyHit): the table rolls with the killer's looting. */
    protected void dropFromLootTable(DamageSource source, boolean recentlyHit) {
        List<ItemStack> loot = LootTable.roll(m_6095_().m_20677_(), null, looting(source));
        loot.forEach(this::m_19983_);
    }

    /** The looting level of the killer's main-hand item (0 without a living killer). */
    private static int looting(DamageSource source) {
        return source.getEntity() instanceof LivingEntity killer ? killer.m_21205_().getEnchantmentLevel(Enchantments.f_44982_) : 0;
    }

    /** dropEquipment(): a player's inventory; mobs keep theirs here. */
    protected void dropEquipment() {}

    /** tick(): counts the hurt and invulnerable times down, runs effects, moves, and dies out 20 ticks after death. */
    public void m_8119_() {
        super.m_8119_();
        if (hurtTime > 0) hurtTime--;
        if (f_19802_ > 0) f_19802_--;
        if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--;
        if (m_21224_() && !m_9236_().m_5776_() && ++deathTime >= 20 && !m_213877_()) {
            m_142687_(Entity.RemovalReason.KILLED);
            return;
        }
        activeEffects.values().removeIf(effect -> !effect.tick());
        aiStep();
    }

    /** aiStep(): moves by its motion, which then slows down (no gravity here). */
    public void aiStep() {
        move(m_20184_());
        m_20256_(m_20184_().m_82490_(0.91));
    }
}
