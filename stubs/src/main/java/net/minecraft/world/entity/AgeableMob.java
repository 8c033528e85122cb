// Stand-in for net.minecraft.world.entity.AgeableMob (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A mob with a baby form. */
public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }
}
