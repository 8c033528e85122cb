// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffect;

public abstract class LivingEntity extends Entity {
    protected LivingEntity() {}
    public void m_21008_(InteractionHand a0, ItemStack a1) {}
    public boolean m_21023_(MobEffect a0) { return false; }
    public ItemStack m_21120_(InteractionHand a0) { return null; }
    public void m_21153_(float a0) {}
    public ItemStack m_21205_() { return null; }
    public ItemStack m_21206_() { return null; }
    public float m_21223_() { return 0; }
    public int m_21230_() { return 0; }
    public float m_21233_() { return 0; }
    public boolean m_7292_(MobEffectInstance a0) { return false; }
}
