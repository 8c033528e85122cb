package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;

/**
 * Counts kills made by turret damage on the turret base that dealt it.
 */
public final class KillCounter {
    private KillCounter() {}

    /** Credit a living death to the turret that dealt it. */
    public static void onDeath(LivingEntity dead, DamageSource damage) {
        // Only damage from a turret is counted.
        if (!(damage instanceof TurretDamageSource turretSource)) return;

        BlockPos basePos = turretSource.getBasePos();
        // The check for a loaded position keeps a kill from loading the chunk of a distant base.
        if (basePos == null || !dead.m_9236_().m_46749_(basePos)) return;

        if (dead.m_9236_().m_7702_(basePos) instanceof TurretBaseBlockEntity base) {
            base.getLogic().increaseKillCounter();
            // Players count toward both the total and the player counter.
            if (dead instanceof Player) {
                base.getLogic().increasePlayerKillCounter();
            }
        }
    }
}
