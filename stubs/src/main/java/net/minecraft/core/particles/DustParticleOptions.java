// Stand-in for net.minecraft.core.particles.DustParticleOptions (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    protected DustParticleOptions() {}
    public DustParticleOptions(Vector3f a0, float a1) {}
}
