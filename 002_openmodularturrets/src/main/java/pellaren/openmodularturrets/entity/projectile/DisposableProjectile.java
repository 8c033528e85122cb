package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.inventory.AmmoRules;
import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * The disposable item turret round. The carried item adds its damage bonus from
 * the ammo rules, and the item is removed together with the projectile.
 */
public class DisposableProjectile extends ItemCarryingProjectile {
    public DisposableProjectile(EntityType<? extends DisposableProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected TurretType getTurretType() {return TurretType.DISPOSABLE_TURRET;}

    @Override
    public float getGravityEffect() {return 0.03f;}

    /** The carried item is consumed however the flight ends. */
    @Override
    protected boolean removeItemWithProjectile() {return true;}

    @Override
    protected void onHitEntity(Entity target) {
        if (!canDamage(target)) return;
        // The item bonus is added before the amp, so the amp scales the base damage plus the
        // bonus.
        int damage = baseDamage() + AmmoRules.getDisposableAmmoDamageBonus(getItem());
        hurt(target, ModDamageTypes.DISPOSABLE, damageWithAmp(damage, target));
        m_146870_();
    }

    @Override
    protected void onHitBlock(BlockState state, BlockPos pos) {
        // The item is removed here as well, because removeItemWithProjectile returns true.
        m_146870_();
    }
}
