// Stand-in for net.minecraft.world.entity.MobCategory (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;



public enum MobCategory {
    MISC, MONSTER;
}
