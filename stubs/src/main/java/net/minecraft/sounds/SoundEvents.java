// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** FURNACE_FIRE_CRACKLE */
    public static final SoundEvent f_11907_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block.furnace.fire_crackle"));
    protected SoundEvents() {}
}
