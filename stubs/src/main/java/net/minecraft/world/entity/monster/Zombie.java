// Stand-in for net.minecraft.world.entity.monster.Zombie (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** The zombie: 20 health, 2 armour. */
public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public Zombie(Level level) {
        this(EntityType.ZOMBIE, level);
    }

    public int m_21230_() { return 2; }

    public float m_20192_() { return 1.74F; }
}
