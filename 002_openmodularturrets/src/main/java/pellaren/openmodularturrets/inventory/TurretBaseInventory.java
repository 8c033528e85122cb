/*
 * A thirteen-slot turret base container: slots 0–8 hold ammo, 9–10 addons and 11–12 upgrades.
 * Static range helpers decide acceptance, per-slot limits and which slots a tier can use. Ammo
 * limits go through the capacity supplier, while addon and upgrade limits come from the item's own
 * type. Changes funnel through m_6596_, which runs the owner's onChange callback. sortAmmo merges
 * and reorders only the ammo slots, and writes them back only if the result fits.
 */
package pellaren.openmodularturrets.inventory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import pellaren.omlib.inventory.LargeStackContainer;
import pellaren.openmodularturrets.core.base.BaseTier;
import pellaren.openmodularturrets.core.storage.SlotCapacity;
import pellaren.openmodularturrets.item.AddonItem;
import pellaren.openmodularturrets.item.TurretBaseUpgradeItem;
import pellaren.openmodularturrets.item.UpgradeItem;

import org.jetbrains.annotations.NotNull;

/**
 * Turrets have 13 spaces:
 * - 9 spaces for ammos
 * - 2 spaces for addons
 * - 2 spaces for upgrades
 */
public class TurretBaseInventory implements LargeStackContainer {
    public static final int SIZE = 13;
    public static final int AMMO_START = 0;
    public static final int AMMO_COUNT = 9;
    public static final int ADDON_START = 9;
    public static final int UPGRADE_START = 11;

    private static final int DEFAULT_STACK = 64;

    private final NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
    private final Runnable onChange;
    private final StillValid stillValid;
    private final Supplier<SlotCapacity> capacity;

    @FunctionalInterface
    public interface StillValid {
        boolean test(Player player);
    }

    public TurretBaseInventory(Runnable onChange, StillValid stillValid, Supplier<SlotCapacity> capacity) {
        this.onChange = onChange;
        this.stillValid = stillValid;
        this.capacity = capacity;
    }

    public static boolean isAmmoSlot(int slot) {
        return slot >= AMMO_START && slot < AMMO_START + AMMO_COUNT;
    }

    public static boolean isAddonSlot(int slot) {
        return slot >= ADDON_START && slot < ADDON_START + 2;
    }

    public static boolean isUpgradeSlot(int slot) {
        return slot >= UPGRADE_START && slot < UPGRADE_START + 2;
    }

    /**
     * Whether a slot exists on the given base tier; addon and upgrade slot counts depend on the tier.
     */
    public static boolean isSlotUsable(int slot, int tier) {
        // Slots are turned into a tier index. For example, slot 10 on a tier with one addon slot
        // gives 1 < 1, so it is unusable.
        if (isAddonSlot(slot)) return (slot - ADDON_START) < BaseTier.addonSlots(tier);
        if (isUpgradeSlot(slot)) return (slot - UPGRADE_START) < BaseTier.upgradeSlots(tier);
        // Ammo slots exist on every tier, and any index outside 0–12 ends here as false.
        return isAmmoSlot(slot);
    }

    /**
     * Base-inventory slot acceptance: ammo slots accept ammo, addon slots accept addons, upgrade
     * slots accept base upgrades.
     */
    public static boolean mayPlace(int slot, ItemStack stack) {
        if (isAmmoSlot(slot)) return AmmoRules.isValidAmmo(stack);
        if (isAddonSlot(slot)) return stack.m_41720_() instanceof AddonItem;
        if (isUpgradeSlot(slot)) return stack.m_41720_() instanceof TurretBaseUpgradeItem;
        return false;
    }

    /**
     * Capacity-agnostic slot stack limit for base slots (upgrade/addon caps and item max stack).
     */
    public static int getBaseSlotLimit(int slot, ItemStack stack) {
        // Only UpgradeItem or AddonItem stacks get a type cap; anything else in these slots falls
        // back to its own max stack size.
        if (isUpgradeSlot(slot) && stack.m_41720_() instanceof UpgradeItem upgrade) {
            return upgrade.getUpgradeType().maxPerSlot();
        }
        if (isAddonSlot(slot) && stack.m_41720_() instanceof AddonItem addon) {
            return addon.getAddonType().getMaxPerSlot();
        }
        return stack.m_41741_();
    }

    @Override
    public int getSlotLimit(int slot, ItemStack stack) {
        if (!isAmmoSlot(slot)) {
            return getBaseSlotLimit(slot, stack);
        }
        // Passes the item's max stack size, or 64 for an empty slot, to the capacity's limit.
        return capacity.get().limit(stack.m_41619_() ? DEFAULT_STACK : stack.m_41741_());
    }

    /**
     * Compact ammo per type into a deterministic, position-independent layout. Unmergeable
     * composite items (enchanted, damaged, custom) simply stay as their own stacks.
     */
    public void sortAmmo() {
        // merge by type, preserving first-seen order
        List<AmmoKind> kinds = new ArrayList<>();
        for (int i = AMMO_START; i < AMMO_START + AMMO_COUNT; i++) {
            ItemStack stack = items.get(i);
            if (stack.m_41619_()) continue;
            // Kinds match on item plus tag data, so enchanted or damaged variants stay separate
            // kinds. There are at most nine ammo slots, so a linear search is enough.
            AmmoKind match = kinds.stream().filter(kind -> sameItem(kind.item, stack)).findFirst().orElse(null);
            // A one-item copy serves as the template, and the count is summed as a long so nine
            // large stacks cannot overflow an int.
            if (match == null) kinds.add(new AmmoKind(stack.m_255036_(1), stack.m_41613_()));
            else match.count += stack.m_41613_();
        }
        // Minecraft items come first, then this mod's, then all others, each group ordered by full
        // id string. This makes the layout independent of where the stacks were.
        kinds.sort(Comparator
                .comparingInt((AmmoKind kind) -> namespaceRank(kind.item))
                .thenComparing(kind -> itemName(kind.item)));
        List<ItemStack> sorted = new ArrayList<>();
        for (AmmoKind kind : kinds) {
            // Each kind is cut into stacks of the ammo slot limit. For example, 150 items with a
            // limit of 64 become 64, 64 and 22.
            int max = getSlotLimit(AMMO_START, kind.item);
            long remaining = kind.count;
            while (remaining > 0) {
                int amount = (int) Math.min(remaining, max);
                sorted.add(kind.item.m_255036_(amount));
                remaining -= amount;
            }
        }
        // When the result needs more than nine stacks, the slots are left as they were, so nothing
        // is dropped.
        if (sorted.size() > AMMO_COUNT) return; // more stacks than slots — leave untouched
        for (int i = 0; i < AMMO_COUNT; i++) {
            // Slots past the sorted stacks are cleared, since their contents are already counted
            // in earlier stacks.
            items.set(AMMO_START + i, i < sorted.size() ? sorted.get(i) : ItemStack.f_41583_);
        }
        m_6596_();
    }

    /** A merged ammo stack: the total count as a long, not int-limited. */
    private static final class AmmoKind {
        private final ItemStack item;
        private long count;

        private AmmoKind(ItemStack item, long count) {
            this.item = item;
            this.count = count;
        }
    }

    private static boolean sameItem(ItemStack a, ItemStack b) {
        return ItemStack.m_150942_(a, b);
    }

    private static int namespaceRank(ItemStack stack) {
        String namespace = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).m_135827_();
        // Rank 0 sorts first.
        if (namespace.equals("minecraft")) return 0;
        return namespace.equals("openmodularturrets") ? 1 : 2;
    }

    private static String itemName(ItemStack stack) {
        return BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString();
    }

    public NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    public int m_6643_() {
        return SIZE;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) return false;
        }
        return true;
    }

    @NotNull
    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @NotNull
    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Splits off up to the requested amount, and notifies the owner only when something was
        // actually removed.
        ItemStack result = ContainerHelper.m_18969_(items, slot, amount);
        if (!result.m_41619_()) m_6596_();
        return result;
    }

    @NotNull
    @Override
    public ItemStack m_8016_(int slot) {
        // Takes the whole stack and leaves the slot empty without running onChange.
        return ContainerHelper.m_18966_(items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        m_6596_();
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // This general check accepts only ammo; addon and upgrade slots return false here, unlike
        // in mayPlace.
        return isAmmoSlot(slot) && AmmoRules.isValidAmmo(stack);
    }

    @Override
    public void m_6596_() {
        onChange.run();
    }

    @Override
    public boolean m_6542_(Player player) {
        return stillValid.test(player);
    }

    @Override
    public void m_6211_() {
        // NonNullList.clear refills every slot with the empty stack, so the size stays at
        // thirteen.
        items.clear();
        m_6596_();
    }
}
