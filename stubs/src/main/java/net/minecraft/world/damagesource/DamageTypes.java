// Stand-in for net.minecraft.world.damagesource.DamageTypes (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public interface DamageTypes {
   ResourceKey<DamageType> f_268565_ = null;
}
