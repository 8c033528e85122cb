// Stand-in for net.minecraft.client.model.geom.PartPose (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom;

public class PartPose {
  public static final PartPose f_171404_ = m_171423_(0, 0, 0, 0, 0, 0);
    final float x, y, z, xRot, yRot, zRot;

    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    public static PartPose m_171419_(float a0, float a1, float a2) { return m_171423_(a0, a1, a2, 0, 0, 0); }

    /** offsetAndRotation(x, y, z, xRot, yRot, zRot) */
    public static PartPose m_171423_(float a0, float a1, float a2, float a3, float a4, float a5) {
        return new PartPose(a0, a1, a2, a3, a4, a5);
    }
}
