/*
 * Lobbed grenade whose state is its age f_19797_ and the hitEntity flag. m_8119_ detonates it on
 * the server once its age reaches FUSE_TICKS. A block hit zeroes its velocity so it sits in place
 * until then, and the first allowed entity hit makes it hop and jumps its age forward to shorten
 * the fuse. explode() damages every permitted living entity within RADIUS in two parts and removes
 * the grenade.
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
import net.minecraft.world.phys.Vec3;

import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.ProjectileMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModItems;

import org.jetbrains.annotations.NotNull;

/**
 * Lobbed explosive. It stops when it lands on a block, waits out a short fuse,
 * and detonates. Hitting an entity makes it hop and shortens the remaining fuse.
 */
public class GrenadeProjectile extends TurretProjectile implements ItemSupplier {
    private static final int FUSE_TICKS = 29;
    /** Age set after an entity hit, leaving only a few ticks of fuse. */
    private static final int TICKS_AFTER_ENTITY_HIT = 25;
    private static final double RADIUS = 3D;

    private boolean hitEntity;

    public GrenadeProjectile(EntityType<? extends GrenadeProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    public @NotNull ItemStack m_7846_() {
        return new ItemStack(ModItems.AMMO_GRENADE);
    }

    @Override
    protected TurretType getTurretType() {return TurretType.GRENADE_TURRET;}

    @Override
    public float getGravityEffect() {return 0.03f;}

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!m_213877_() && !m_9236_().m_5776_() && f_19797_ >= FUSE_TICKS) explode();
    }

    private void explode() {
        boolean destroyBlocks = OMTConfig.get().turrets.canGrenadesDestroyBlocks;
        // With block damage off, the blast is cut from 1.4 to 0.1 and set to NONE. The loop below
        // deals the grenade's own damage either way.
        explodeHere(destroyBlocks ? 1.4f : 0.1f, destroyBlocks
                ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE);

        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(RADIUS))) {
            if (!canDamage(target)) continue;
            // Each victim's amped damage is split by ProjectileMath into a normal part and an
            // armor-bypassing part, applied as two separate hits.
            ProjectileMath.Split split = ProjectileMath.grenadeSplit(damageWithAmp(baseDamage(), target));
            hurt(target, ModDamageTypes.GRENADE, split.normal());
            hurt(target, ModDamageTypes.GRENADE_ARMOR_BYPASS, split.armorBypass());
        }

        m_146870_();
    }

    @Override
    protected void onHitEntity(Entity target) {
        // hitEntity makes the hop happen only once; later entity contacts are ignored.
        if (hitEntity || !canDamage(target)) return;

        //Pop over the obstacle
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ * 0.2d, motion.f_82480_ * 1.2d, motion.f_82481_ * 0.2d);
        this.f_19812_ = true;
        hitEntity = true;

        // Age jumps to 25, so with FUSE_TICKS at 29 only about four more ticks pass before
        // explode().
        f_19797_ = TICKS_AFTER_ENTITY_HIT;
    }

    @Override
    protected void onHitBlock(BlockState state, BlockPos pos) {
        m_20256_(Vec3.f_82478_);
    }

    @Override
    protected boolean isImmuneToExplosions() {return true;}
}
