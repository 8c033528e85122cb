// Stand-in for net.minecraft.world.entity.animal.Pig (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** The pig: 10 health. */
public class Pig extends Animal {
    public Pig(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }

    public float m_21233_() { return 10.0F; }
}
