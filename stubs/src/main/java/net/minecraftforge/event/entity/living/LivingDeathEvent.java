// Stand-in for net.minecraftforge.event.entity.living.LivingDeathEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;

public class LivingDeathEvent extends LivingEvent {
    protected LivingDeathEvent() {}
    public DamageSource getSource() { return null; }
}
