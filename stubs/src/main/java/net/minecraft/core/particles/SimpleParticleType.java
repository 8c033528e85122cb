// Stand-in for net.minecraft.core.particles.SimpleParticleType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core.particles;

/** A particle type without options; named for logs. */
public class SimpleParticleType implements ParticleOptions {
    private final String name;

    public SimpleParticleType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
