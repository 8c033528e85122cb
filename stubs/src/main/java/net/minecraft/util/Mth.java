// Stand-in for net.minecraft.util.Mth (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.util;



public class Mth {
    protected Mth() {}
    public static float m_14179_(float a0, float a1, float a2) { return 0; }
}
