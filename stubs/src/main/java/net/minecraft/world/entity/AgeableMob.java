// Stand-in for net.minecraft.world.entity.AgeableMob (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;



public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob() {}
}
