// Stand-in for net.minecraft.world.entity.boss.enderdragon.EnderDragon (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Mob;

public class EnderDragon extends Mob {
    protected EnderDragon() {}
}
