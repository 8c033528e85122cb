// Stand-in for net.minecraft.world.phys.AABB (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

/** An immutable axis-aligned box; the constructors sort the corners. */
public class AABB {
    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }

    /** The unit box of a block. */
    public AABB(BlockPos p) {
        this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1);
    }

    /** minmax(other): the box around both. */
    public AABB m_82367_(AABB o) {
        return new AABB(Math.min(f_82288_, o.f_82288_), Math.min(f_82289_, o.f_82289_), Math.min(f_82290_, o.f_82290_),
                Math.max(f_82291_, o.f_82291_), Math.max(f_82292_, o.f_82292_), Math.max(f_82293_, o.f_82293_));
    }

    /** expandTowards(v): grows on the side the vector points to. */
    public AABB m_82369_(Vec3 v) {
        return new AABB(f_82288_ + Math.min(0, v.f_82479_), f_82289_ + Math.min(0, v.f_82480_), f_82290_ + Math.min(0, v.f_82481_),
                f_82291_ + Math.max(0, v.f_82479_), f_82292_ + Math.max(0, v.f_82480_), f_82293_ + Math.max(0, v.f_82481_));
    }

    /** clip(from, to): where the segment enters the box; empty when it misses or starts inside. */
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        double[] t = {1.0};
        Vec3 d = to.m_82546_(from);
        boolean hit = face(t, d.f_82479_, from.f_82479_, f_82288_, f_82291_, from.f_82480_, d.f_82480_, f_82289_, f_82292_, from.f_82481_, d.f_82481_, f_82290_, f_82293_)
                | face(t, d.f_82480_, from.f_82480_, f_82289_, f_82292_, from.f_82479_, d.f_82479_, f_82288_, f_82291_, from.f_82481_, d.f_82481_, f_82290_, f_82293_)
                | face(t, d.f_82481_, from.f_82481_, f_82290_, f_82293_, from.f_82479_, d.f_82479_, f_82288_, f_82291_, from.f_82480_, d.f_82480_, f_82289_, f_82292_);
        return hit ? Optional.of(from.m_82549_(d.m_82490_(t[0]))) : Optional.empty();
    }

    /** The entry face of one axis; keeps the nearest t in best[0]. */
    private static boolean face(double[] best, double d, double start, double min, double max,
                                double s1, double d1, double min1, double max1, double s2, double d2, double min2, double max2) {
        if (Math.abs(d) < 1.0E-7) return false;
        double t = ((d > 0 ? min : max) - start) / d;
        if (t < 0 || t >= best[0]) return false;
        double a = s1 + d1 * t, b = s2 + d2 * t;
        if (a < min1 - 1.0E-7 || a > max1 + 1.0E-7 || b < min2 - 1.0E-7 || b > max2 + 1.0E-7) return false;
        best[0] = t;
        return true;
    }

    /** inflate(x, y, z) */
    public AABB m_82377_(double x, double y, double z) {
        return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
    }

    /** contains(point) */
    public boolean m_82390_(Vec3 p) { return contains(p.f_82479_, p.f_82480_, p.f_82481_); }

    public boolean contains(double x, double y, double z) {
        return x >= f_82288_ && x < f_82291_ && y >= f_82289_ && y < f_82292_ && z >= f_82290_ && z < f_82293_;
    }

    /** getCenter() */
    public Vec3 m_82399_() { return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2); }

    /** inflate(amount) */
    public AABB m_82400_(double a) { return m_82377_(a, a, a); }

    public AABB move(double x, double y, double z) {
        return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
    }

    public boolean intersects(AABB o) {
        return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_
                && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
    }

    @Override
    public String toString() {
        return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]";
    }
}
