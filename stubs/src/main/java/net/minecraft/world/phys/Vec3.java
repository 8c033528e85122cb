// Stand-in for net.minecraft.world.phys.Vec3 (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;
import net.minecraft.core.Position;

public class Vec3 implements Position {
  public static final Vec3 f_82478_ = null;
  public final double f_82479_ = 0;
  public final double f_82480_ = 0;
  public final double f_82481_ = 0;
    protected Vec3() {}
    public Vec3(double a0, double a1, double a2) {}
    public Vec3 m_165921_(Vec3 a0, double a1) { return null; }
    public Vec3 m_82490_(double a0) { return null; }
    public static Vec3 m_82512_(Vec3i a0) { return null; }
    public Vec3 m_82520_(double a0, double a1, double a2) { return null; }
    public Vec3 m_82537_(Vec3 a0) { return null; }
    public Vec3 m_82541_() { return null; }
    public Vec3 m_82546_(Vec3 a0) { return null; }
    public Vec3 m_82549_(Vec3 a0) { return null; }
    public double m_82554_(Vec3 a0) { return 0; }
    public double m_82557_(Vec3 a0) { return 0; }
}
