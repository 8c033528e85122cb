// Stand-in for net.minecraft.core.Vec3i (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;



public class Vec3i implements Comparable<Vec3i> {
    protected Vec3i() {}
    public int compareTo(Vec3i o) { return 0; }
    public int m_123341_() { return 0; }
    public int m_123342_() { return 0; }
    public int m_123343_() { return 0; }
    public double m_203202_(double a0, double a1, double a2) { return 0; }
}
