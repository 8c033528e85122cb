// Stand-in for net.minecraft.world.entity.PathfinderMob (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A mob that finds paths. */
public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
