// Stand-in for net.minecraft.world.entity.Mob (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A mob (AI is not run by the stand-in). */
public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
