/*
 * Answers item-type questions about an ItemStack for the turret base: ammo checks are passed to
 * TurretRegistry, reactor fuel is matched against two fixed vanilla items, and upgrades and addons
 * are recognised by the class of the stack's item.
 */
package pellaren.openmodularturrets.blockentity.base;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.ReactorFuel;
import pellaren.openmodularturrets.core.item.TurretBaseUpgradeType;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.item.AddonItem;
import pellaren.openmodularturrets.item.TurretBaseUpgradeItem;
import pellaren.openmodularturrets.registry.TurretRegistry;

/**
 * Maps Minecraft items to the core's item vocabulary: ammo kind, reactor fuel, base upgrades
 * and addons.
 */
public final class ItemClassifier {

    private ItemClassifier() {
    }

    public static boolean isAmmo(ItemStack stack, AmmoType type) {
        return TurretRegistry.isAmmo(stack, type);
    }

    public static boolean isReactorFuel(ItemStack stack, ReactorFuel fuel) {
        // A switch expression on an enum must be exhaustive, so adding a ReactorFuel constant will
        // not compile until a case for it is added here.
        return switch (fuel) {
            case REDSTONE -> stack.m_150930_(Items.f_42451_);
            case REDSTONE_BLOCK -> stack.m_150930_(Items.f_42153_);
        };
    }

    public static Optional<TurretBaseUpgradeType> getUpgrade(ItemStack stack) {
        // Any item that is not a TurretBaseUpgradeItem gives an empty result; getAddon below
        // follows the same rule with AddonItem.
        return stack.m_41720_() instanceof TurretBaseUpgradeItem upgrade
                ? Optional.of(upgrade.getUpgradeType()) : Optional.empty();
    }

    public static Optional<AddonType> getAddon(ItemStack stack) {
        return stack.m_41720_() instanceof AddonItem addon ? Optional.of(addon.getAddonType()) : Optional.empty();
    }
}
