package pellaren.openmodularturrets.api;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.Level;

import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.turret.TurretTypes;
import pellaren.openmodularturrets.entity.projectile.TurretDamage;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.registry.TurretRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * Read side of the api: addons resolve turrets and ammo definitions
 * here once registration has frozen. The lookups throw while turrets
 * are still being registered.
 */
public final class OMTApi {

    private OMTApi() {}

    /** All registered turret definitions. */
    public static Collection<TurretDefinition> turrets() {
        // Every lookup checks the freeze first, so a call made during plugin registration throws
        // instead of seeing a partial set.
        requireRegistered();
        return TurretRegistry.turrets();
    }

    /** The definition behind a turret type, if one is registered. */
    public static Optional<TurretDefinition> turret(TurretType type) {
        requireRegistered();
        return TurretRegistry.find(type);
    }

    /** The ammo definition behind a type, if one is registered. */
    public static Optional<AmmoDefinition> ammo(AmmoType type) {
        requireRegistered();
        return TurretRegistry.ammo(type);
    }

    /** The turret block for a type. */
    public static TurretBlock block(TurretType type) {
        requireRegistered();
        // Returns whatever the block map holds for the type; the freeze check does not promise the
        // type has a block.
        return ModBlocks.TURRETS.get(type);
    }

    /** The turret's block item. */
    public static BlockItem item(TurretType type) {
        requireRegistered();
        return ModItems.TURRETS.get(type);
    }

    /** Whether the turret on this base may damage the entity. */
    public static boolean canDamage(TurretBaseBlockEntity base, Entity entity) {
        // Throws if the base is not in a level yet; the check takes the base's position as the
        // source of the damage.
        return TurretDamage.canDamage(Objects.requireNonNull(base.m_58904_(), "level"),
                base.m_58899_(), entity);
    }

    /**
     * Raw turret-attributed damage with the turret's own upgrades
     * applied (looting) — for api turrets dealing damage directly
     * instead of through a built-in fire path.
     */
    public static void hurt(TurretBaseBlockEntity base, Entity target,
                            ResourceKey<DamageType> type, float amount, @Nullable Entity direct) {
        Level level = Objects.requireNonNull(base.m_58904_(), "level");
        // Looting comes from the base's own upgrades, capped at the level's maximum looting level.
        int looting = base.getLogic().getLootingLevel(VersionCompat.maxLootingLevel(level));
        // The damage is attributed to the base position; direct may be null when there is no
        // projectile or other direct entity.
        TurretDamage.hurt(level, target, type, amount, direct, base.m_58899_(), looting);
    }

    private static void requireRegistered() {
        // Only the freeze state of turret types is checked; ammo lookups follow the same gate.
        if (!TurretTypes.isFrozen()) {
            throw new IllegalStateException("Turrets are still being registered");
        }
    }
}
