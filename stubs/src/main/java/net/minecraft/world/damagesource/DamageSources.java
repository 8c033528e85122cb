// Stand-in for net.minecraft.world.damagesource.DamageSources (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.damagesource;



public class DamageSources {
    protected DamageSources() {}
    public DamageSource m_269325_() { return null; }
}
