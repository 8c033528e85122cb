/*
 * Crossbow bolt with 0.03 gravity whose flight ends on any block hit, or on a hit against an
 * entity the turret may damage, which takes amplified arrow damage.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * Crossbow turret projectile. Affected by gravity, damages the entity it hits
 * and disappears on any hit.
 */
public class ArrowProjectile extends TurretProjectile {
    public ArrowProjectile(EntityType<? extends ArrowProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected TurretType getTurretType() {return TurretType.CROSSBOW_TURRET;}

    @Override
    public float getGravityEffect() {return 0.03f;}

    @Override
    protected void onHitEntity(Entity target) {
        // A target the turret may not damage is ignored entirely: the arrow is not removed and
        // keeps flying past it.
        if (!canDamage(target)) return;
        hurt(target, ModDamageTypes.ARROW, damageWithAmp(baseDamage(), target));
        m_146870_();
    }

    @Override
    protected void onHitBlock(BlockState state, BlockPos pos) {
        // A block hit only removes the arrow, with no damage, sound or drop.
        m_146870_(); //Silently
    }
}
