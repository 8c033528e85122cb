package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import pellaren.omlib.item.OwnershipWandItem;

/**
 * Shared rule for who turrets treat as neutral: players holding an ownership wand in either hand.
 */
public final class TurretImmunity {
    private TurretImmunity() {
    }

    /**
     * True when {@code entity} is a player protected by an ownership wand.
     */
    public static boolean isImmune(Entity entity) {
        // Either hand counts, so holding the wand in the off hand is enough for immunity.
        return entity instanceof Player player
                && (player.m_21205_().m_41720_() instanceof OwnershipWandItem
                || player.m_21206_().m_41720_() instanceof OwnershipWandItem);
    }
}
