// Stand-in for net.minecraft.world.entity.PathfinderMob (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;



public abstract class PathfinderMob extends Mob {
    protected PathfinderMob() {}
}
