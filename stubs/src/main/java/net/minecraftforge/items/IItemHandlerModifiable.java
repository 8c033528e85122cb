// Stand-in for net.minecraftforge.items.IItemHandlerModifiable (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
