// Stand-in for net.minecraft.core.particles.DustParticleOptions (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core.particles;

import org.joml.Vector3f;

/** A coloured dust particle: colour (0..1 per channel) and scale. */
public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        // Scale is stored unclamped; Minecraft clamps it to 0.01..4.
        this.scale = scale;
    }

    public Vector3f getColor() { return color; }
    public float getScale() { return scale; }
}
