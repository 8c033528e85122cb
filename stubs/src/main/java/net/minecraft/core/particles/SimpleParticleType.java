// Stand-in for net.minecraft.core.particles.SimpleParticleType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core.particles;



public class SimpleParticleType implements ParticleOptions {
    protected SimpleParticleType() {}
}
