/*
 * Incendiary round that flies without gravity. On an allowed entity hit or any block hit, it
 * damages and ignites every permitted living entity within RADIUS, then removes itself. m_7846_
 * builds a fresh blazing clay stack on each call to satisfy ItemSupplier.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModItems;

import org.jetbrains.annotations.NotNull;

/**
 * Damages and sets on fire every living entity in the radius that the turret
 * may damage.
 */
public class BlazingClayProjectile extends TurretProjectile implements ItemSupplier {
    private static final double RADIUS = 5D;
    private static final int FIRE_SECONDS = 5;

    public BlazingClayProjectile(EntityType<? extends BlazingClayProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    public @NotNull ItemStack m_7846_() {
        return new ItemStack(ModItems.AMMO_BLAZING_CLAY);
    }

    @Override
    protected TurretType getTurretType() {return TurretType.INCENDIARY_TURRET;}

    @Override
    public float getGravityEffect() {return 0f;}

    @Override
    protected void onHitEntity(Entity target) {
        if (!canDamage(target)) return;
        // The amp is worked out against the entity that was struck, and that one value is then
        // dealt to every victim in the area.
        burnArea(damageWithAmp(baseDamage(), target));
    }

    @Override
    protected void onHitBlock(BlockState state, BlockPos pos) {
        // A block hit has no target to amp against, so the whole area takes the plain base damage.
        burnArea(baseDamage());
    }

    private void burnArea(int damage) {
        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(RADIUS))) {
            if (canDamage(target)) {
                hurt(target, ModDamageTypes.BLAZING_CLAY, damage);
                VersionCompat.setOnFire(target, FIRE_SECONDS);
            }
        }
        // Removal comes after the loop, so the projectile is gone even when nothing in range could
        // be hurt.
        m_146870_();
    }
}
