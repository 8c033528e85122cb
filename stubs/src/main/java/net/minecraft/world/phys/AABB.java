// Stand-in for net.minecraft.world.phys.AABB (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import java.util.*;

public class AABB {
  public final double f_82288_ = 0;
  public final double f_82289_ = 0;
  public final double f_82290_ = 0;
  public final double f_82291_ = 0;
  public final double f_82292_ = 0;
  public final double f_82293_ = 0;
    protected AABB() {}
    public AABB(Vec3 a0, Vec3 a1) {}
    public AABB(BlockPos a0) {}
    public AABB(double a0, double a1, double a2, double a3, double a4, double a5) {}
    public AABB m_82367_(AABB a0) { return null; }
    public AABB m_82369_(Vec3 a0) { return null; }
    public Optional<Vec3> m_82371_(Vec3 a0, Vec3 a1) { return null; }
    public AABB m_82377_(double a0, double a1, double a2) { return null; }
    public boolean m_82390_(Vec3 a0) { return false; }
    public Vec3 m_82399_() { return null; }
    public AABB m_82400_(double a0) { return null; }
}
