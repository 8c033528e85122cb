// Stand-in for net.minecraft.world.entity.projectile.Projectile (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public abstract class Projectile extends Entity {
    protected Projectile() {}
    protected Projectile(EntityType<? extends Projectile> a0, Level a1) {}
    protected void m_37283_() {}
    public void m_6686_(double a0, double a1, double a2, float a3, float a4) {}
}
