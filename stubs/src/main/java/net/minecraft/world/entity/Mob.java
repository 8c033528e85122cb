// Stand-in for net.minecraft.world.entity.Mob (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;



public abstract class Mob extends LivingEntity {
    protected Mob() {}
}
