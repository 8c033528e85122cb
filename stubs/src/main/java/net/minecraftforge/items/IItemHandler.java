// Stand-in for net.minecraftforge.items.IItemHandler (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/** Slots of items, reached through the ITEM_HANDLER capability. */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Returns the remainder that did not fit (empty when all of it went in). */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** Returns what was (or, simulated, would be) taken out. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
