package pellaren.openmodularturrets.core.target;

import java.util.Optional;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.PlayerInfo;

/**
 * A candidate entity as seen by the targeting logic in {@link TargetSelector}.
 */
public abstract class TargetEntity {

    /**
     * Compared against the ids other turrets hold when multi-targeting is on, so it must stay
     * stable while the entity lives.
     */
    public abstract int getId();

    // ---- Identity ---------------------------------------------------------------

    /**
     * The entity's registry id (e.g. {@code minecraft:zombie}), used for settings lookups.
     */
    public abstract String getTypeId();

    // ---- Geometry ---------------------------------------------------------------

    public abstract double getX();

    public abstract double getY();

    public abstract double getZ();

    /**
     * The eye position, for line-of-sight.
     */
    public abstract double getEyeX();

    /**
     * Eye height, not the feet height from getY, is what the aim-pitch limit and line-of-sight
     * checks use.
     */
    public abstract double getEyeY();

    public abstract double getEyeZ();

    // ---- Health -----------------------------------------------------------------

    public abstract float getHealth();

    public abstract float getMaxHealth();

    /**
     * Armour points — drives the {@code ARMOR} targeting priority.
     */
    public abstract int getArmor();

    /**
     * Whether the entity is alive.
     */
    public abstract boolean isAlive();

    // ---- Classification ---------------------------------------------------------

    /**
     * Present when the candidate is a player.
     */
    public abstract Optional<PlayerInfo> getPlayer();

    /**
     * Not consulted by TargetSelector's validity chain; player gating there relies on getPlayer
     * and trust.
     */
    public abstract boolean isCreativeOrSpectator();

    /**
     * The entity's owner, if it has one (tamed mobs, owned summons).
     */
    public abstract Optional<PlayerIdentity> getOwner();

    /**
     * Whether this is a tamed horse-like mob.
     */
    public abstract boolean isTamedHorse();

    /**
     * Whether the entity has the slowness effect. Turret types that skip slowed targets ignore these.
     */
    public abstract boolean hasSlowness();

    /**
     * Broad category for the hostile/neutral/ignored split; specific types are refined through the
     * blocked/forced lists in the logic settings.
     */
    public abstract EntityCategory getCategory();

    public boolean isPlayer() {
        // Player status rests only on getPlayer, so the PLAYER priority and the player gates
        // agree.
        return getPlayer().isPresent();
    }
}
