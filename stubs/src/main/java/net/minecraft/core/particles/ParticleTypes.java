// Stand-in for net.minecraft.core.particles.ParticleTypes (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core.particles;



public class ParticleTypes {
  public static final SimpleParticleType f_123744_ = null;
  public static final SimpleParticleType f_123748_ = null;
  public static final SimpleParticleType f_123755_ = null;
  public static final SimpleParticleType f_123760_ = null;
  public static final SimpleParticleType f_123762_ = null;
  public static final SimpleParticleType f_123795_ = null;
    protected ParticleTypes() {}
}
