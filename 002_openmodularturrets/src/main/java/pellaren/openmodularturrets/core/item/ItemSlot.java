package pellaren.openmodularturrets.core.item;

import java.util.Optional;

import pellaren.openmodularturrets.core.turret.AmmoType;

/**
 * The engine's view of an inventory slot.
 */
public interface ItemSlot {
    /**
     * This is the engine's abstraction over an inventory slot, so core logic does not depend on
     * the game's item classes.
     */
    int getCount();

    boolean isAmmo(AmmoType ammoType);

    int getDisposableDamageBonus();

    boolean isReactorFuel(ReactorFuel fuel);

    Optional<TurretBaseUpgradeType> getUpgrade();

    Optional<AddonType> getAddon();

    /** A copy of the slot's current contents. */
    Object snapshot();

    /** Removes up to {@code amount} items and reports how many were removed. */
    int extract(int amount);
}
