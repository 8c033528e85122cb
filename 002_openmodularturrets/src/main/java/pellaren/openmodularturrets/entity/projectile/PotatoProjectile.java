package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * Potato cannon round - a carried item that damages like a weapon. The carried
 * item is removed on a hit, but not when the projectile is removed otherwise.
 */
public class PotatoProjectile extends ItemCarryingProjectile {
    public PotatoProjectile(EntityType<? extends PotatoProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected TurretType getTurretType() {return TurretType.POTATO_CANNON_TURRET;}

    @Override
    public float getGravityEffect() {return 0.03f;}

    @Override
    protected boolean removeItemWithProjectile() {return false;}

    @Override
    protected void onHitEntity(Entity target) {
        if (!canDamage(target)) return;
        hurt(target, ModDamageTypes.POTATO, damageWithAmp(baseDamage(), target));

        // A hit consumes the item. If the projectile is removed in any other way, the item entity
        // is left in the world.
        removeItem();
        m_146870_();
    }

    @Override
    protected void onHitBlock(BlockState state, BlockPos pos) {
        removeItem();
        m_146870_();
    }
}
