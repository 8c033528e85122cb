// Stand-in for net.minecraft.world.entity.MobCategory (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

/** The spawn category of an entity type. */
public enum MobCategory {
    /**
     * Unlike the real enum, the constants carry no spawn caps or despawn distances.
     */
    MONSTER, CREATURE, AMBIENT, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC;
}
