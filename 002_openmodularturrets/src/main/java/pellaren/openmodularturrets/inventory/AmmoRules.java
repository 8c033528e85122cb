package pellaren.openmodularturrets.inventory;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import pellaren.openmodularturrets.config.ConfigData;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.item.AmmoItem;
import pellaren.openmodularturrets.registry.TurretRegistry;

/**
 * Server-side ammo acceptance and disposable-ammo damage rules, independent of any container.
 */
public final class AmmoRules {
    /** Items always allowed when the whitelist is on. */
    private static final Set<Item> REACTOR_FUEL = Set.of(Items.f_42451_, Items.f_42153_);

    private AmmoRules() {
    }

    /**
     * True when the config allows this item as turret ammo.
     */
    public static boolean isValidAmmo(ItemStack stack) {
        // Empty stacks are rejected even when the whitelist is off.
        if (stack.m_41619_()) {
            return false;
        }
        // With the whitelist off, every non-empty item is accepted as ammo.
        if (!OMTConfig.get().general.useWhitelistForAmmo) {
            return true;
        }
        Item item = stack.m_41720_();
        return REACTOR_FUEL.contains(item)
                || item instanceof AmmoItem
                || TurretRegistry.isAnyAmmo(stack);
    }

    /**
     * The extra damage this disposable ammo adds, from the config: an item-id entry wins, then the
     * first matching tag entry, else 0.
     */
    public static int getDisposableAmmoDamageBonus(ItemStack stack) {
        ConfigData.General general = OMTConfig.get().general;
        // An exact item-id entry takes precedence over every tag entry.
        Integer exact = general.ammoItemDamageBonus().get(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()));
        if (exact != null) {
            return exact;
        }
        // Tag entries are checked in map iteration order, so with overlapping tags the winner
        // depends on that order.
        for (Map.Entry<TagKey<Item>, Integer> entry : general.ammoTagDamageBonus().entrySet()) {
            if (stack.m_204117_(entry.getKey())) {
                return entry.getValue();
            }
        }
        return 0;
    }
}
