// Stand-in for net.minecraft.world.entity.animal.Animal (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;

public abstract class Animal extends AgeableMob {
    protected Animal() {}
}
