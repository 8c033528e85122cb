// Stand-in for net.minecraft.world.damagesource.DamageSource (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.core.Holder;

public class DamageSource {
    protected DamageSource() {}
    public DamageSource(Holder<DamageType> a0, Entity a1, Entity a2) {}
}
