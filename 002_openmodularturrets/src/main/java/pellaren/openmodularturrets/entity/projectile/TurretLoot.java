package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Decides whether a kill drops loot. Players always drop; other entities drop unless the killing
 * blow is a {@link TurretDamageSource} that disallows loot.
 */
public final class TurretLoot {
    private TurretLoot() {
    }

    /**
     * True when {@code victim} should drop loot for the given {@code killingBlow}.
     */
    public static boolean mayDropLoot(LivingEntity victim, DamageSource killingBlow) {
        // Player victims drop regardless of source, so a no-loot turret never deletes player
        // items.
        if (victim instanceof Player) {
            return true;
        }
        // Non-turret sources always allow loot; only a turret source with looting -1 suppresses
        // it.
        return !(killingBlow instanceof TurretDamageSource turretSource) || turretSource.allowsLoot();
    }
}
