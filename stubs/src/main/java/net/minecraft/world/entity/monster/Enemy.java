// Stand-in for net.minecraft.world.entity.monster.Enemy (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.monster;

/** Marks hostile mobs. */
public interface Enemy {
}
