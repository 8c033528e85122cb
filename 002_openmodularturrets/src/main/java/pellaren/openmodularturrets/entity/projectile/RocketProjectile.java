/*
 * Rocket with no gravity that explodes on any block hit or on an allowed entity hit. When homing
 * is on, each server m_8119_ first re-aims it at target, or removes it without exploding if target
 * is null or fails m_6084_. Clients spawn a smoke trail. explode() blasts the area and damages
 * every living entity within RADIUS, handling the Ender Dragon separately when the config allows.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;

import org.jetbrains.annotations.Nullable;

/**
 * Explosive rocket. When homing is enabled in the config it steers onto its
 * target every tick and is removed once the target is gone.
 */
public class RocketProjectile extends TurretProjectile {
    private static final double RADIUS = 5D;
    private static final float HOMING_SPEED = 0.24f;

    @Nullable
    private Entity target;

    public RocketProjectile(EntityType<? extends RocketProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * target is only read while homing is enabled. With homing off, a rocket flies straight no
     * matter what is set here.
     */
    public void setTarget(@Nullable Entity target) {
        this.target = target;
    }

    @Override
    protected TurretType getTurretType() {return TurretType.ROCKET_TURRET;}

    @Override
    public float getGravityEffect() {return 0f;}

    @Override
    public void m_8119_() {
        //Homing: steer onto the target
        if (!m_9236_().m_5776_() && OMTConfig.get().turrets.canRocketsHome) {
            if (target == null || !target.m_6084_()) {
                //No living target left: remove without exploding
                m_146870_();
                return;
            }

            // Aiming is redone before super.m_8119_ at speed HOMING_SPEED with zero spread. The y
            // aim is the target's y plus m_20192_ minus 1.1.
            m_6686_(target.m_20185_() - m_20185_(),
                    (target.m_20186_() + target.m_20192_() - 1.1F) - m_20186_(),
                    target.m_20189_() - m_20189_(), HOMING_SPEED, 0f);
        }

        if (m_9236_().m_5776_()) {
            // i runs from 0 to 20 inclusive, so 21 particles spawn per client tick, each offset by
            // a random value divided by 10.
            for (int i = 0; i <= 20; i++) { m_9236_().m_7106_(ParticleTypes.f_123762_,
                    m_20185_() + f_19796_.m_188583_() / 10d,
                    m_20186_() + f_19796_.m_188583_() / 10d,
                    m_20189_() + f_19796_.m_188583_() / 10d, 0d, 0d, 0d);
            }
        }

        super.m_8119_();
    }

    private void explode() {
        boolean destroyBlocks = OMTConfig.get().turrets.canRocketsDestroyBlocks;
        explodeHere(destroyBlocks ? 2.3f : 0.1f, destroyBlocks
                ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE);

        for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(RADIUS))) {
            int damage = damageWithAmp(baseDamage(), entity);

            //When enabled, the Ender Dragon loses health directly instead of taking damage
            if (OMTConfig.get().turrets.canRocketsHurtEnderDragon && entity instanceof EnderDragon) {
                // This branch runs before canDamage, so the dragon loses the amped amount of
                // health even where the turret's rules would not allow damage.
                entity.m_21153_(entity.m_21223_() - damage);

                //Reset the invulnerability time after the hit
                entity.f_19802_ = 0;
                continue;
            }

            if (!canDamage(entity)) continue;
            hurt(entity, ModDamageTypes.ROCKET, damage);
        }

        m_146870_();
    }

    @Override
    protected void onHitEntity(Entity target) {
        // A disallowed entity is flown through, and the rocket keeps going.
        if (canDamage(target)) explode();
    }

    @Override
    protected void onHitBlock(BlockState state, BlockPos pos) {
        explode();
    }
}
