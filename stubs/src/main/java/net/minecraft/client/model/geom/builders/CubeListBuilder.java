// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom.builders;



public class CubeListBuilder {
    protected CubeListBuilder() {}
    public CubeListBuilder m_171480_() { return null; }
    public CubeListBuilder m_171481_(float a0, float a1, float a2, float a3, float a4, float a5) { return null; }
    public CubeListBuilder m_171514_(int a0, int a1) { return null; }
    public static CubeListBuilder m_171558_() { return null; }
}
