// Stand-in for net.minecraftforge.items.IItemHandler (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    default ItemStack extractItem(int a0, int a1, boolean a2) { return null; }
    default int getSlotLimit(int a0) { return 0; }
    default ItemStack insertItem(int a0, ItemStack a1, boolean a2) { return null; }
    default boolean isItemValid(int a0, ItemStack a1) { return false; }
}
