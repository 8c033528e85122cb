// Stand-in for net.minecraft.world.entity.animal.horse.AbstractHorse (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.animal.Animal;

public abstract class AbstractHorse extends Animal {
    protected AbstractHorse() {}
    public boolean m_30614_() { return false; }
}
