// Stand-in for net.minecraft.world.entity.ambient.AmbientCreature (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.Mob;

public abstract class AmbientCreature extends Mob {
    protected AmbientCreature() {}
}
