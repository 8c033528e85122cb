// Stand-in for net.minecraft.world.inventory.ContainerSynchronizer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;
import net.minecraft.core.NonNullList;

public interface ContainerSynchronizer {
    default void m_142074_(AbstractContainerMenu a0, int a1, ItemStack a2) {}
    default void m_142145_(AbstractContainerMenu a0, int a1, int a2) {}
    default void m_142529_(AbstractContainerMenu a0, ItemStack a1) {}
    default void m_142589_(AbstractContainerMenu a0, NonNullList<ItemStack> a1, ItemStack a2, int[] a3) {}
}
