// Stand-in for net.minecraft.world.effect.MobEffects (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.effect;



public class MobEffects {
  public static final MobEffect f_19597_ = null;
  public static final MobEffect f_19613_ = null;
    protected MobEffects() {}
}
