// Stand-in for net.minecraft.util.RandomSource (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.util;



public interface RandomSource {
    default double m_188500_() { return 0; }
    default float m_188501_() { return 0; }
    default double m_188583_() { return 0; }
}
