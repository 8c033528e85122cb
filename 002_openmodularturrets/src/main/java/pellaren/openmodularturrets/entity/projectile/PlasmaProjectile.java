/*
 * Short-lived plasma shot. m_8119_ removes it on the server once f_19797_ passes MAX_AGE. Until
 * then, an allowed entity hit, or a block hit close enough to its position, calls burst(). burst()
 * moves the shot 0.8 of its motion forward, stops it, spawns two particle clouds on the server,
 * deals split damage to permitted living entities within RADIUS and removes it.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import pellaren.openmodularturrets.core.turret.ProjectileMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * Slow energy round with slight gravity. It disappears after a limited age and
 * bursts on entities it may damage or on blocks close to its position.
 */
public class PlasmaProjectile extends TurretProjectile {
    private static final int MAX_AGE = 30;
    private static final double RADIUS = 2D;
    private static final double CATCH_DISTANCE = 0.5d;

    public PlasmaProjectile(EntityType<? extends PlasmaProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected TurretType getTurretType() {return TurretType.PLASMA_TURRET;}

    @Override
    public float getGravityEffect() {return 0.01f;}

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The test is strict, so the shot lives through age 30 and is removed from 31. An expired
        // shot vanishes without bursting.
        if (!m_213877_() && !m_9236_().m_5776_() && f_19797_ > MAX_AGE) m_146870_();
    }

    /** Burst at the plasma's own position, after pushing it a fraction forward. */
    private void burst() {
        Vec3 motion = m_20184_();
        // Advancing by 0.8 of the current motion moves the burst centre toward the point of impact
        // before the area search.
        m_6034_(m_20185_() + motion.f_82479_ * 0.8d,
                m_20186_() + motion.f_82480_ * 0.8d,
                m_20189_() + motion.f_82481_ * 0.8d);
        m_20256_(Vec3.f_82478_);

        if (m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123744_, m_20185_(), m_20186_(), m_20189_(), 15, 1, 0.5d, 1, 0.2d);
            server.m_8767_(ParticleTypes.f_123755_, m_20185_(), m_20186_(), m_20189_(), 15, 1, 0.5d, 1, 0.2d);
        }

        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(RADIUS))) {
            if (!canDamage(target)) continue;
            // Like the grenade, each victim takes its amped damage as a normal part and an
            // armor-bypassing part from ProjectileMath.plasmaSplit.
            ProjectileMath.Split split = ProjectileMath.plasmaSplit(damageWithAmp(baseDamage(), target));
            hurt(target, ModDamageTypes.PLASMA, split.normal());
            hurt(target, ModDamageTypes.PLASMA_ARMOR_BYPASS, split.armorBypass());
        }

        m_146870_();
    }

    @Override
    protected void onHitEntity(Entity target) {
        if (canDamage(target)) burst();
    }

    @Override
    protected void onHitBlock(BlockState state, BlockPos pos) {
        // A block hit farther than CATCH_DISTANCE from the shot's coordinates is ignored, and the
        // shot keeps flying.
        if (pos.m_203202_(m_20185_(), m_20186_(), m_20189_()) <= CATCH_DISTANCE) burst();
    }

    @Override
    protected boolean isImmuneToExplosions() {return true;}
}
