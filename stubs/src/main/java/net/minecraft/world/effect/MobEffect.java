// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.effect;



public class MobEffect {
    protected MobEffect() {}
}
