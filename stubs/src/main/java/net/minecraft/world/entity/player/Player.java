// Stand-in for net.minecraft.world.entity.player.Player (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import com.mojang.authlib.GameProfile;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class Player extends LivingEntity {
    protected Player() {}
    public Inventory m_150109_() { return null; }
    public GameProfile m_36316_() { return null; }
    public boolean m_36337_() { return false; }
    public void m_5661_(Component a0, boolean a1) {}
    public void m_6330_(SoundEvent a0, SoundSource a1, float a2, float a3) {}
    public void m_6915_() {}
    public boolean m_7500_() { return false; }
}
