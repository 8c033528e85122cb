package pellaren.openmodularturrets.entity.projectile;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.base.LivingTargetEntity;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.security.DamageRules;
import pellaren.openmodularturrets.core.world.Pose;

import org.jetbrains.annotations.Nullable;

/**
 * Applying turret damage, and deciding whether a turret may damage an entity.
 */
public final class TurretDamage {
    private TurretDamage() {}

    /**
     * Damage that has already been decided on.
     *
     * @param level      level
     * @param amount     post-amp damage; nothing happens if it is not positive
     * @param direct     the turret shot that landed (for attribution)
     * @param basePos    whose kill this is
     * @param lootingLevel looting to attribute, or -1 for none
     */
    public static void hurt(Level level, Entity target, ResourceKey<DamageType> type, float amount,
                            @Nullable Entity direct, @Nullable BlockPos basePos, int lootingLevel) {
        // Zero or negative amounts are dropped before any damage source or looting player is
        // built.
        if (amount <= 0) return;

        Player player = null;
        // A looting player is made only on the server, for a looting level other than -1, and
        // never for player targets.
        if (lootingLevel != TurretBaseLogic.NO_LOOT && !(target instanceof Player) && level instanceof ServerLevel server) {
            player = TurretKiller.withLooting(server, lootingLevel);
        }

        VersionCompat.hurt(target,
                TurretDamageSource.of(level, type, direct, player, basePos, lootingLevel),
                amount);

        // Clears invulnerability frames so that a second hit in the same tick counts. The split
        // grenade and plasma damage depend on this.
        target.f_19802_ = 0;
    }

    /**
     * Should this entity be damaged by the given turret shot?
     *
     * @param basePos the turret's base block position (null while unbound)
     */
    public static boolean canDamage(Level level, @Nullable BlockPos basePos, Entity entity) {
        // Immunity is checked first and wins over every trust rule.
        if (TurretImmunity.isImmune(entity)) return false;

        // A missing trust manager is handed on as Optional.empty, and DamageRules decides that
        // case.
        return DamageRules.canDamage(trustManager(level, basePos), victim(entity));
    }

    private static DamageRules.Victim victim(Entity entity) {
        // Order matters here: projectiles first, then players, then owned living entities.
        if (entity instanceof TurretProjectile) {
            return new DamageRules.Victim.Projectile();
        }
        if (entity instanceof Player player) {
            return new DamageRules.Victim.Player(PlayerAdapter.identity(player));
        }
        if (entity instanceof LivingEntity living) {
            // Living entities without an owner fall through to Other.
            Optional<PlayerIdentity> owner = new LivingTargetEntity(living, Pose.IDENTITY).getOwner();
            if (owner.isPresent()) {
                return new DamageRules.Victim.Pet(owner.get());
            }
        }
        return new DamageRules.Victim.Other();
    }

    /** Empty when the base position is unknown, not loaded or not a turret base. */
    private static Optional<TrustManager> trustManager(Level level, @Nullable BlockPos basePos) {
        // The check for a loaded position comes before the block-entity lookup, so an unloaded
        // base is never read.
        if (basePos != null && level.m_46749_(basePos)) {
            return level.m_7702_(basePos) instanceof TurretBaseBlockEntity base
                    ? Optional.of(base.getTrustManager())
                    : Optional.empty();
        }
        return Optional.empty();
    }
}
