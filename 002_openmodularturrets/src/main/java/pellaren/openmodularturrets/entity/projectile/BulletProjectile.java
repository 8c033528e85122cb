/*
 * Machine gun round with no gravity. An allowed entity takes amplified bullet damage, and a block
 * hit plays a hit sound; either one ends the flight.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModSounds;

/**
 * Machine gun round. No gravity; plays a hit sound when it strikes a block.
 */
public class BulletProjectile extends TurretProjectile {
    public BulletProjectile(EntityType<? extends BulletProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected TurretType getTurretType() {return TurretType.MACHINE_GUN_TURRET;}

    @Override
    public float getGravityEffect() {return 0f;}

    @Override
    protected void onHitEntity(Entity target) {
        // Entities the turret may not damage are passed through, and the bullet stays alive.
        if (!canDamage(target)) return;
        hurt(target, ModDamageTypes.BULLET, damageWithAmp(baseDamage(), target));
        m_146870_();
    }

    @Override
    protected void onHitBlock(BlockState state, BlockPos pos) {
        // Volume comes from the turret sound config. Pitch is a random float from f_19796_ plus
        // 0.5, so each impact sounds slightly different.
        m_9236_().m_5594_(null, m_20183_(), ModSounds.BULLET_HIT, SoundSource.AMBIENT,
                (float) OMTConfig.get().turrets.turretSoundVolume, f_19796_.m_188501_() + 0.5f);
        m_146870_();
    }
}
