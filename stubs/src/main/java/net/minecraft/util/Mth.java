// Stand-in for net.minecraft.util.Mth (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.util;

public class Mth {
    protected Mth() {}

    /** lerp(delta, start, end) */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static int floor(double v) { return (int) Math.floor(v); }
}
