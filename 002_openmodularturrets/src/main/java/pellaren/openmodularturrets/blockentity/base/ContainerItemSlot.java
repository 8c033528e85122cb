/*
 * Adapts one slot of a Container to the ItemSlot view used by turret-base logic, holding only the
 * container and the index so each call reads whatever the slot holds at that moment.
 * Classification goes to ItemClassifier or AmmoRules, while extract takes items out through the
 * container itself.
 */
package pellaren.openmodularturrets.blockentity.base;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.item.ReactorFuel;
import pellaren.openmodularturrets.core.item.TurretBaseUpgradeType;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.inventory.AmmoRules;

/**
 * {@link ItemSlot} over one {@link Container} slot. Items are classified via {@link ItemClassifier},
 * and extraction removes items from the slot.
 */
public record ContainerItemSlot(Container container, int index) implements ItemSlot {

    /**
     * Looked up anew on every call, with no caching, so a slot changed by extract or by anything
     * else is seen by the next query.
     */
    private ItemStack stack() {
        return container.m_8020_(index);
    }

    @Override
    public int getCount() {
        return stack().m_41613_();
    }

    @Override
    public boolean isAmmo(AmmoType type) {
        // The m_41619_ test runs first, so the classifier is only consulted when it is false;
        // isReactorFuel below uses the same guard.
        return !stack().m_41619_() && ItemClassifier.isAmmo(stack(), type);
    }

    @Override
    public int getDisposableDamageBonus() {
        return AmmoRules.getDisposableAmmoDamageBonus(stack());
    }

    @Override
    public boolean isReactorFuel(ReactorFuel fuel) {
        return !stack().m_41619_() && ItemClassifier.isReactorFuel(stack(), fuel);
    }

    @Override
    public Optional<TurretBaseUpgradeType> getUpgrade() {
        return ItemClassifier.getUpgrade(stack());
    }

    @Override
    public Optional<AddonType> getAddon() {
        return ItemClassifier.getAddon(stack());
    }

    @Override
    public Object snapshot() {
        return stack().m_255036_(1);
    }

    @Override
    public int extract(int amount) {
        // Zero or negative amounts return 0 without calling the container at all.
        if (amount <= 0) return 0;
        return container.m_7407_(index, amount).m_41613_();
    }
}
