// Stand-in for net.minecraft.core.particles.ParticleOptions (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core.particles;



public interface ParticleOptions {

}
