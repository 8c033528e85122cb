// Stand-in for net.minecraft.core.particles.ParticleTypes (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Plain unregistered instances; the game registers each in a registry.
     */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame");
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("happy_villager");
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("large_smoke");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
    public static final SimpleParticleType f_123795_ = new SimpleParticleType("bubble");
    protected ParticleTypes() {}
}
