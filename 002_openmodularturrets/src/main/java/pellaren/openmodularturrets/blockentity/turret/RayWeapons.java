package pellaren.openmodularturrets.blockentity.turret;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.api.weapon.RayWeapon;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.ProjectileMath;
import pellaren.openmodularturrets.core.turret.RayMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.TurretDamage;
import pellaren.openmodularturrets.network.RayPacket;

/**
 * Shared firing for ray weapons: picking the entity the ray strikes, damaging it (with
 * arc-chain bounces), the shared railgun block breaking, and the beam packet. The weapon
 * definition decides <em>which</em> of these run.
 */
public final class RayWeapons {

    /** Range used when the ray hit no block. */
    private static final double NO_BLOCK_HIT = 500.0;

    private RayWeapons() {}

    private static int armor(Entity entity) {
        // Non-living entities count as having no armor.
        return entity instanceof LivingEntity living ? living.m_21230_() : 0;
    }

    /**
     * Fire a ray weapon at {@code target} from {@code origin}. {@code renderOrigin} is
     * where the beam to a struck entity is drawn from when {@link RayWeapon#drawFromTip()}.
     */
    public static void shoot(TurretBlockEntity turret, TurretBaseBlockEntity base, RayWeapon weapon, Entity target,
            Vec3 origin, Vec3 renderOrigin) {
        if (turret.m_58904_() instanceof ServerLevel level) {
            TurretType type = turret.getTurretType();
            TurretBaseLogic logic = base.getLogic();
            double accuracy = logic.getAccuracyDeviation(type);
            Vec3 aim = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());

            // The loop uses <=, so a count of 0 fires one ray and a count of 2 fires three.
            for (int i = 0; i <= logic.getScattershotCount(type); i++) {
                // One ray per scattershot, each with its own random spread.
                double scale = ProjectileMath.raySpread(accuracy, target.m_20206_(), aim.m_82554_(origin),
                        logic.getRange(type));
                // Each axis gets its own random offset scaled by the spread, so end is the
                // deviated aim point.
                Vec3 end = aim.m_82520_(
                        level.f_46441_.m_188583_() * scale,
                        level.f_46441_.m_188583_() * scale,
                        level.f_46441_.m_188583_() * scale);
                // The ray starts 0.8 blocks from origin toward end. Example: origin (0,0,0), end
                // (10,0,0) gives start (0.8,0,0).
                Vec3 start = origin.m_82549_(end.m_82546_(origin).m_82541_().m_82490_(0.8));

                // The sound plays once per ray, not once per trigger.
                playSound(level, turret.m_58899_(), weapon.launchSound());

                // Collision shapes only, fluids ignored, with the target as the clip context.
                BlockHitResult blockHit = level.m_45547_(new ClipContext(start, end,
                        ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, target));
                // Distance is measured from start, to match the entity intercept distances below.
                double blockRange = blockHit.m_6662_() == HitResult.Type.BLOCK
                        ? blockHit.m_82450_().m_82554_(start)
                        : NO_BLOCK_HIT;

                // The ray stops at the first damageable entity in front of any block it hits.
                Entity hit = null;
                for (Entity entity : entitiesOnRay(level, start, end)) {
                    // An entity behind the struck block is skipped.
                    if (entity.m_20191_().m_82371_(start, end)
                            .map(p -> p.m_82554_(start) <= blockRange).orElse(true)
                            && hitEntity(level, turret, base, weapon, entity)) {
                        // Only an entity hit may draw from the tip; block and miss beams always
                        // start at start.
                        ray(level, weapon, weapon.drawFromTip() ? renderOrigin : start, end);
                        hit = entity;
                        break;
                    }
                }
                if (hit == null) {
                    if (blockHit.m_6662_() == HitResult.Type.BLOCK) {
                        ray(level, weapon, start, blockHit.m_82450_());
                        if (weapon.blockHit() != null) {
                            weapon.blockHit().onBlockHit(level, blockHit.m_82425_());
                        }
                    } else {
                        // On a miss the beam is drawn three times the ray's length. Example: start
                        // (0,0,0), end (10,0,0) draws to (30,0,0).
                        ray(level, weapon, start, end.m_82549_(end.m_82546_(start).m_82490_(2.0)));
                    }
                }
                // Listeners get the aimed end, not where the beam was drawn to.
                RayShotCallback.fire(turret, start, end, hit);
            }
        }
    }

    /** Entities along the ray line, nearest first. */
    private static List<Entity> entitiesOnRay(ServerLevel level, Vec3 start, Vec3 end) {
        List<Entity> result = new ArrayList<>();
        // Grown by one block so entities whose box only clips the line are still found. They are
        // then kept only if the segment crosses their box.
        for (Entity entity : level.m_6249_(null, new AABB(start, end).m_82400_(1.0),
                e -> e.m_6087_() && !e.m_5833_())) {
            if (entity.m_20191_().m_82371_(start, end).isPresent()) {
                result.add(entity);
            }
        }
        // Squared distance sorts in the same order as distance.
        result.sort(Comparator.comparingDouble(e -> e.m_20191_().m_82371_(start, end)
                .map(p -> p.m_82557_(start)).orElse(0.0)));
        return result;
    }

    /**
     * Damage {@code entity} and bounce if the weapon chains. Returns {@code false} when the
     * entity may not be damaged, so the ray passes on to the next entity.
     */
    private static boolean hitEntity(ServerLevel level, TurretBlockEntity turret, TurretBaseBlockEntity base,
            RayWeapon weapon, Entity entity) {
        // No damage, no arc and no hit sound for entities that may not be damaged.
        if (!TurretDamage.canDamage(level, base.m_58899_(), entity)) {
            return false;
        }
        // The modifier depends on the weapon profile and the entity's armor.
        damage(level, turret, base, weapon, entity, RayMath.damageModifier(weapon.profile(), armor(entity)));
        if (weapon.profile().arcChain()) {
            // Each struck entity starts a fresh chain of up to two bounces.
            shootArcChain(level, base, turret, weapon, entity, RayMath.ARC_HOPS, new ArrayList<>());
        }
        if (weapon.hitSound() != null) {
            level.m_5594_(null, entity.m_20183_(), weapon.hitSound(), SoundSource.AMBIENT,
                    (float) OMTConfig.get().turrets.turretSoundVolume, level.f_46441_.m_188501_() + 0.5F);
        }
        return true;
    }

    /** Bounce the arc to a nearby target, recursively. */
    private static void shootArcChain(ServerLevel level, TurretBaseBlockEntity base, TurretBlockEntity turret,
            RayWeapon weapon, Entity from, int hops, List<Integer> hitIds) {
        if (hops <= 0) {
            return;
        }
        // The entity is recorded before searching, so a chain never bounces back to an entity
        // already in it.
        hitIds.add(from.m_19879_());
        double range = RayMath.arcJumpRange(hops);
        int remaining = hops - 1;
        // The first eligible entity in query order is chosen, not the nearest. One bounce per hop.
        for (LivingEntity next : level.m_45976_(LivingEntity.class,
                new AABB(from.m_20182_(), from.m_20182_()).m_82400_(range))) {
            if (hitIds.contains(next.m_19879_()) || !TurretDamage.canDamage(level, base.m_58899_(), next)) {
                continue;
            }
            // Recursion runs before the damage, so the farthest bounce is damaged and drawn first.
            shootArcChain(level, base, turret, weapon, next, remaining, hitIds);
            // Bounce targets take a fixed third of the modifier. Their entity-hit hook also runs.
            damage(level, turret, base, weapon, next, RayMath.ARC_JUMP_FACTOR);
            double eye = from.m_20192_();
            // Both ends are raised by the source entity's eye height.
            ray(level, weapon, from.m_20182_().m_82520_(0, eye, 0), next.m_20182_().m_82520_(0, eye, 0));
            break;
        }
    }

    /** Hurt the entity with the weapon's normal and armor-bypassing damage, then run its entity-hit hook. */
    private static void damage(ServerLevel level, TurretBlockEntity turret, TurretBaseBlockEntity base,
            RayWeapon weapon, Entity entity, double modifier) {
        TurretBaseLogic logic = base.getLogic();
        TurretType type = turret.getTurretType();
        // Non-living entities pass zero health into the damage formula.
        float health = entity instanceof LivingEntity living ? living.m_21223_() : 0.0f;
        float damage = RayMath.damage(OMTConfig.get().turrets.get(type).baseDamage, modifier,
                logic.getDamageAmpBonus(type), health);
        // The profile splits the damage. Each part applies only if the weapon defines that damage
        // type.
        ProjectileMath.Split split = RayMath.split(weapon.profile(), damage);
        int looting = logic.getLootingLevel(VersionCompat.maxLootingLevel(level));
        if (weapon.normalDamage() != null) {
            TurretDamage.hurt(level, entity, weapon.normalDamage(), split.normal(), null, base.m_58899_(), looting);
        }
        if (weapon.bypassDamage() != null) {
            TurretDamage.hurt(level, entity, weapon.bypassDamage(), split.armorBypass(), null, base.m_58899_(), looting);
        }
        // The hook runs even when the weapon defines no damage types.
        if (weapon.entityHit() != null) {
            weapon.entityHit().onEntityHit(level, turret, base, entity);
        }
    }

    /**
     * Shared railgun behaviour: break the block the ray struck, if the config allows it and
     * the block is neither a turret, unbreakable, nor too hard.
     */
    public static void railgunBlockHit(ServerLevel level, BlockPos pos) {
        if (!OMTConfig.get().turrets.canRailgunDestroyBlocks) {
            return;
        }
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof TurretBlock) {
            return;
        }
        float hardness = state.m_60800_(level, pos);
        // Negative hardness means unbreakable. Blocks with hardness 200 or more are also left
        // alone.
        if (hardness >= 0 && hardness < 200) {
            // The block is removed without drops.
            level.m_46961_(pos, false);
        }
    }

    /** Send a beam between two points, with the weapon's colour, duration and lightning look. */
    private static void ray(ServerLevel level, RayWeapon weapon, Vec3 from, Vec3 to) {
        RayPacket.send(level, new RayPacket(from, to, weapon.argb(), weapon.duration(), weapon.lightning()));
    }

    private static void playSound(ServerLevel level, BlockPos pos, SoundEvent sound) {
        level.m_5594_(null, pos, sound, SoundSource.BLOCKS,
                (float) OMTConfig.get().turrets.turretSoundVolume, level.f_46441_.m_188501_() + 0.5F);
    }
}
