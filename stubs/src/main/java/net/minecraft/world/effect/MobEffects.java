// Stand-in for net.minecraft.world.effect.MobEffects (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.effect;

/** The vanilla effects the mods use. */
public class MobEffects {
    /** MOVEMENT_SLOWDOWN */
    public static final MobEffect f_19597_ = new MobEffect("effect.minecraft.slowness");
    /** WEAKNESS */
    public static final MobEffect f_19613_ = new MobEffect("effect.minecraft.weakness");

    protected MobEffects() {}
}
