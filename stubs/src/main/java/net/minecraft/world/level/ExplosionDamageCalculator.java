// Stand-in for net.minecraft.world.level.ExplosionDamageCalculator (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;



public class ExplosionDamageCalculator {
    protected ExplosionDamageCalculator() {}
}
