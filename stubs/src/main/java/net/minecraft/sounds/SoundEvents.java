// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.sounds;



public class SoundEvents {
  public static final SoundEvent f_11907_ = null;
    protected SoundEvents() {}
}
