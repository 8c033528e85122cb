package pellaren.openmodularturrets.blockentity.turret;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.api.weapon.AreaWeapon;
import pellaren.openmodularturrets.api.weapon.EffectWeapon;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.entity.projectile.TurretDamage;
import pellaren.openmodularturrets.entity.projectile.TurretImmunity;
import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * Shared firing for effect and area weapons: the shot sound, the applied effect, the hit
 * box, and the melee strike. The weapon definition decides <em>which</em> of these run.
 */
public final class EffectWeapons {

    /**
     * 200 ticks is ten seconds at the game's 20 ticks per second.
     */
    private static final int EFFECT_TICKS = 200;
    /**
     * Amplifiers count from zero, so 3 applies the effect at level IV.
     */
    private static final int EFFECT_AMPLIFIER = 3;
    /**
     * Fixed volume; ray weapons read the configured turret volume instead.
     */
    private static final float SOUND_VOLUME = 0.6F;

    private EffectWeapons() {}

    /**
     * Fire an effect weapon at {@code target}: apply its effect unless the target is
     * immune, and play the weapon's sound either way.
     */
    static void fireEffect(TurretBlockEntity turret, TurretBaseBlockEntity base, EffectWeapon weapon, Entity target) {
        // Only a server level fires; on the client this does nothing.
        if (turret.m_58904_() instanceof ServerLevel level) {
            // Immunity blocks only the effect. The sound below still plays.
            if (!TurretImmunity.isImmune(target)) {
                weapon.effect().apply(level, turret, base, target);
            }
            playSound(level, turret.m_58899_(), weapon.launchSound());
        }
    }

    /** Fire an area weapon at the given victims. */
    static void fireArea(TurretBlockEntity turret, TurretBaseBlockEntity base, AreaWeapon weapon,
            List<LivingEntity> victims) {
        if (turret.m_58904_() instanceof ServerLevel level) {
            weapon.strike().strike(level, turret, base, victims);
            playSound(level, turret.m_58899_(), weapon.launchSound());
        }
    }

    /** Slow and weaken the target. */
    public static void slow(ServerLevel level, TurretBlockEntity turret, TurretBaseBlockEntity base, Entity target) {
        // Non-living targets get no effect.
        if (target instanceof LivingEntity living) {
            // Both effects share one duration and amplifier. They are not ambient and show their
            // particles.
            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, EFFECT_TICKS, EFFECT_AMPLIFIER, false, true));
            living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, EFFECT_TICKS, EFFECT_AMPLIFIER, false, true));
        }
    }

    /** Pull the target to the block in front of the turret. */
    public static void teleport(ServerLevel level, TurretBlockEntity turret, TurretBaseBlockEntity base, Entity target) {
        Direction facing = turret.getFacing();
        // The destination is the block next to the turret, on the side it faces.
        BlockPos destination = turret.m_58899_().m_121945_(facing);
        TurretMount mount = turret.getMount();

        // Centred on the block in x and z, at the block's floor in y, then mapped through the
        // mount.
        Vec3 to = mount.toWorld(new Vec3(destination.m_123341_() + 0.5,
                destination.m_123342_(), destination.m_123343_() + 0.5));
        target.m_6021_(to.f_82479_, to.f_82480_, to.f_82481_);

        Vec3 centre = mount.centre();
        // 26 particles spread up to one block per axis at speed 0.1. They appear at the mount
        // centre, not at the destination.
        level.m_8767_(ParticleTypes.f_123760_, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                26, 1.0, 1.0, 1.0, 0.1);
    }

    /** The box a melee turret strikes in: the turret and its base, widened by one block horizontally. */
    public static AABB meleeArea(TurretBlockEntity turret) {
        // Example: turret at (0,1,0), base at (0,0,0). The union spans x 0..1, y 0..2, z 0..1.
        // Widening gives x and z -1..2, with y unchanged.
        return new AABB(turret.m_58899_())
                .m_82367_(new AABB(turret.getBasePos()))
                .m_82377_(1, 0, 1);
    }

    /** Hit every victim with the turret's melee damage and the base's looting level. */
    public static void strike(ServerLevel level, TurretBlockEntity turret, TurretBaseBlockEntity base,
            List<LivingEntity> victims) {
        // Flat configured damage for the turret type, with no ray modifier or damage amp.
        float damage = OMTConfig.get().turrets.get(turret.getTurretType()).baseDamage;
        // Looting is capped by the level's maximum looting.
        int looting = base.getLogic().getLootingLevel(VersionCompat.maxLootingLevel(level));
        for (LivingEntity entity : victims) {
            // No attacking entity. The damage is attributed to the base position.
            TurretDamage.hurt(level, entity, ModDamageTypes.MELEE, damage, null, base.m_58899_(), looting);
        }
    }

    private static void playSound(ServerLevel level, BlockPos pos, SoundEvent sound) {
        // A null player sends the sound to every nearby player.
        level.m_5594_(null, pos, sound, SoundSource.BLOCKS, SOUND_VOLUME, 1.0F);
    }
}
