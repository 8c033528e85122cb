// Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.effect;



public class MobEffectInstance {
    protected MobEffectInstance() {}
    public MobEffectInstance(MobEffect a0, int a1, int a2, boolean a3, boolean a4) {}
}
