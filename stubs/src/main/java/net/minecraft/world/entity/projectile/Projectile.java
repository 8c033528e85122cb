// Stand-in for net.minecraft.world.entity.projectile.Projectile (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Base of projectiles: owner, shooting and facing the flight direction. */
public abstract class Projectile extends Entity {
    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** shoot(x, y, z, velocity, inaccuracy): the direction, spread by the inaccuracy, at that speed. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0172275 * inaccuracy;
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82520_(triangle(spread), triangle(spread), triangle(spread)).m_82490_(velocity);
        m_20256_(motion);
        m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, horizontal(motion))));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    private double triangle(double spread) { return spread * (f_19796_.m_188500_() - f_19796_.m_188500_()); }

    private static double horizontal(Vec3 v) { return Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_); }

    /** updateRotation(): turns a fifth of the way towards the flight direction each tick. */
    protected void m_37283_() {
        Vec3 motion = m_20184_();
        m_146926_(lerpRotation(f_19860_, (float) Math.toDegrees(Math.atan2(motion.f_82480_, horizontal(motion)))));
        m_146922_(lerpRotation(f_19859_, (float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_))));
    }

    private static float lerpRotation(float from, float to) {
        while (to - from < -180.0F) from -= 360.0F;
        while (to - from >= 180.0F) from += 360.0F;
        return from + 0.2F * (to - from);
    }
}
