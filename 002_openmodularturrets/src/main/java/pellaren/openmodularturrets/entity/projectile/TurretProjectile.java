package pellaren.openmodularturrets.entity.projectile;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.api.weapon.ProjectileWeapon;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.ProjectileMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Vector3;

import org.jetbrains.annotations.Nullable;

/**
 * Base for turret-fired projectiles.
 * <p>
 * Each tick on the server it sweeps its bounding box along this tick's motion for entity hits and
 * clips the motion ray against blocks, then moves itself and updates its motion. Subclasses plug in
 * damage, gravity and impact. Damage and explosions use a turret source that carries the base
 * position and looting level.
 */
public abstract class TurretProjectile extends Projectile {
    /** Position of the base that fired this shot, or null if unset. */
    @Nullable
    private BlockPos basePos;
    /** Damage amplifier level of the firing base. */
    private int ampLevel;
    /** Looting level for mob drops; -1 means drops are disabled. */
    private int lootingLevel = TurretBaseLogic.NO_LOOT;
    /**
     * Per-shot hook from the weapon; when null, no hit notification happens at all.
     */
    @Nullable
    private ProjectileWeapon.HitHandler hitHandler;
    /** Entity ids already notified as hit, so each entity is notified once. */
    @Nullable
    private Set<Integer> notifiedHits;

    protected TurretProjectile(EntityType<? extends TurretProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Record the owning base's position, amplifier and looting at spawn time.
     */
    public void setBase(TurretBaseBlockEntity base) {
        this.basePos = base.m_58899_();
        // Amplifier and looting are captured at spawn, so later base changes do not affect shots
        // already in flight.
        this.ampLevel = base.getLogic().getDamageAmpLevel();
        this.lootingLevel = base.getLogic().getLootingLevel(
                VersionCompat.maxLootingLevel(this.m_9236_()));
    }

    public void setHitHandler(@Nullable ProjectileWeapon.HitHandler hitHandler) {
        this.hitHandler = hitHandler;
    }

    protected abstract TurretType getTurretType();

    /**
     * Gravity strength applied to the motion each tick.
     */
    public abstract float getGravityEffect();

    protected abstract void onHitEntity(Entity target);

    protected abstract void onHitBlock(BlockState state, BlockPos pos);

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Server-side lifetime cap: after 40 ticks the shot is removed even if it never hit
        // anything.
        if (!this.m_9236_().m_5776_() && this.f_19797_ > ProjectileMath.MAX_AGE) {
            this.m_146870_();
            return;
        }
        Vec3 pos = this.m_20182_();
        Vec3 motion = this.m_20184_();
        if (!this.m_9236_().m_5776_()) {
            // Sweep the bounding box along this tick's motion for entity hits.
            AABB search = this.m_20191_().m_82369_(motion.m_82490_(1.2));
            for (Entity candidate : this.m_9236_().m_6249_(this, search,
                    entity -> entity.m_6087_() && !entity.m_5833_())) {
                this.onHitEntity(candidate);
                // A hit may discard the projectile; stop at once so it neither hits further
                // entities nor keeps moving.
                if (this.m_213877_()) {
                    return;
                }
            }
            BlockHitResult blockHit = this.m_9236_().m_45547_(new ClipContext(pos, pos.m_82549_(motion),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            if (blockHit.m_6662_() == HitResult.Type.BLOCK) {
                BlockState state = this.m_9236_().m_8055_(blockHit.m_82425_());
                // Turret blocks are passed through so a shot fired from inside or near a turret
                // does not hit it.
                if (!(state.m_60734_() instanceof TurretBlock)) {
                    this.onHitBlock(state, blockHit.m_82425_());
                    if (this.m_213877_()) {
                        return;
                    }
                }
            }
        }

        // Entity hits run before the block clip, so an entity in front of a wall is hit first.
        Vec3 nextPosition = pos.m_82549_(motion);
        // Discard shots that move into an area whose entities are not loaded.
        if (this.m_9236_() instanceof ServerLevel serverLevel
                && !serverLevel.m_143340_(BlockPos.m_274446_(nextPosition))) {
            this.m_146870_();
            return;
        }
        this.m_146884_(nextPosition);
        // Re-read after moving, because the position update or hit handlers may have changed
        // velocity.
        motion = this.m_20184_();

        // Update render rotation from the current velocity
        this.m_37283_();

        // Bubble particles are client-only and trail a quarter of the motion behind the
        // projectile.
        if (this.m_20069_() && this.m_9236_().m_5776_()) {
            for (int i = 0; i < 4; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123795_,
                        this.m_20185_() - motion.f_82479_ * 0.25,
                        this.m_20186_() - motion.f_82480_ * 0.25,
                        this.m_20189_() - motion.f_82481_ * 0.25,
                        motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
        }

        // Motion for the next tick takes water drag, no-gravity and this type's gravity into
        // account.
        Vector3 updated = ProjectileMath.nextMotion(
                new Vector3(motion.f_82479_, motion.f_82480_, motion.f_82481_),
                this.m_20069_(),
                this.m_20068_(),
                this.getGravityEffect());
        this.m_20334_(updated.x(), updated.y(), updated.z());
    }

    /**
     * Apply damage amplifier if the target is a living entity.
     */
    protected int damageWithAmp(int damage, Entity target) {
        // The amplifier applies only to living targets with a positive amp level; otherwise damage
        // is returned unchanged.
        if (this.ampLevel > 0 && target instanceof LivingEntity living) {
            return ProjectileMath.damageWithAmp(
                    damage,
                    this.ampLevel,
                    OMTConfig.get().turrets.get(getTurretType()).damageAmp,
                    living.m_21223_()
            );
        }
        return damage;
    }

    /**
     * Configured base damage for this projectile's turret type.
     */
    protected int baseDamage() {
        return OMTConfig.get().turrets.get(getTurretType()).baseDamage;
    }

    /**
     * Hurt {@code target} with a turret (base + looting) source of the given type and amount,
     * then notify the per-shot on-hit hook once per entity.
     */
    protected void hurt(Entity target, ResourceKey<DamageType> type, float damage) {
        TurretDamage.hurt(this.m_9236_(), target, type, damage, this, this.basePos, this.lootingLevel);
        // Only a positive amount counts as a hit for the hook; zero-damage hits are not reported.
        if (damage > 0.0F) notifyHit(target);
    }

    /**
     * Fire the per-shot on-hit hook once per entity this projectile hit, deduplicated by entity id.
     */
    public void notifyHit(Entity target) {
        if (this.hitHandler == null
                || !(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        // The set is allocated lazily, so shots that never hit anything never create it.
        if (this.notifiedHits == null) this.notifiedHits = new HashSet<>();
        // Dedup is by entity id, so an entity swept on several ticks fires the hook only once.
        if (!this.notifiedHits.add(target.m_19879_())) return;
        TurretBaseBlockEntity base = null;
        // The base is resolved only if its chunk is loaded; otherwise the hook gets a null base.
        if (this.basePos != null && serverLevel.m_46749_(this.basePos)
                && serverLevel.m_7702_(this.basePos) instanceof TurretBaseBlockEntity loadedBase) base = loadedBase;
        this.hitHandler.onHit(serverLevel, this, base, target);
    }

    /**
     * Create an explosion here with a turret damage source.
     */
    protected void explodeHere(float power, Level.ExplosionInteraction interaction) {
        // A null exploder with this projectile as direct cause keeps base position and looting on
        // explosion kills.
        this.m_9236_().m_254877_(null,
                TurretDamageSource.of(this.m_9236_(), DamageTypes.f_268565_, this, null, this.basePos, this.lootingLevel),
                null, this.m_20185_(), this.m_20186_(), this.m_20189_(), power, false, interaction);
    }

    /**
     * Whether this projectile may damage the target.
     */
    protected boolean canDamage(Entity target) {
        return TurretDamage.canDamage(this.m_9236_(), this.basePos, target);
    }

    /**
     * Whether this projectile is immune to explosions.
     */
    protected boolean isImmuneToExplosions() {
        return false;
    }

    @Override
    public boolean m_6128_() {
        // Subclasses opt in via isImmuneToExplosions, so a shot's own blast does not destroy it.
        return this.isImmuneToExplosions() || super.m_6128_();
    }

    public boolean m_142391_() {
        return false;
    }

    protected void m_8097_() {
    }
}
