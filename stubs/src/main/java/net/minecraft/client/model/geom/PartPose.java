// Stand-in for net.minecraft.client.model.geom.PartPose (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom;



public class PartPose {
  public static final PartPose f_171404_ = null;
    protected PartPose() {}
    public static PartPose m_171419_(float a0, float a1, float a2) { return null; }
}
