// Stand-in for net.minecraft.world.inventory.ContainerSynchronizer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;
import net.minecraft.core.NonNullList;

public interface ContainerSynchronizer {
    /** sendInitialData(menu, items, carried, data) */
    void m_142589_(AbstractContainerMenu menu, NonNullList<ItemStack> items, ItemStack carried, int[] data);

    /** sendSlotChange(menu, slot, stack) */
    void m_142074_(AbstractContainerMenu menu, int slot, ItemStack stack);

    /** sendCarriedChange(menu, stack) */
    void m_142529_(AbstractContainerMenu menu, ItemStack stack);

    /** sendDataChange(menu, id, value) */
    void m_142145_(AbstractContainerMenu menu, int id, int value);
}
