// Stand-in for net.minecraft.util.RandomSource (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.util;

import java.util.Random;

/** A random source on {@link java.util.Random}. */
public interface RandomSource {
    static RandomSource create() { return create(new Random().nextLong()); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public double m_188500_() { return random.nextDouble(); }
            public float m_188501_() { return random.nextFloat(); }
            public double m_188583_() { return random.nextGaussian(); }
            public int nextInt(int bound) { return random.nextInt(bound); }
        };
    }

    /** nextDouble() in [0, 1) */
    double m_188500_();
    /** nextFloat() in [0, 1) */
    float m_188501_();
    /** nextGaussian() */
    double m_188583_();
    int nextInt(int bound);
}
