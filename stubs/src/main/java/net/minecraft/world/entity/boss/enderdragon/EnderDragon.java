// Stand-in for net.minecraft.world.entity.boss.enderdragon.EnderDragon (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** The ender dragon: 200 health. */
public class EnderDragon extends Mob {
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
    }

    public float m_21233_() { return 200.0F; }
}
