// Stand-in for net.minecraftforge.items.wrapper.RangedWrapper (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class RangedWrapper implements IItemHandlerModifiable {
    protected RangedWrapper() {}
    public RangedWrapper(IItemHandlerModifiable a0, int a1, int a2) {}
    public ItemStack extractItem(int a0, int a1, boolean a2) { return null; }
    public ItemStack getStackInSlot(int a0) { return null; }
    public ItemStack insertItem(int a0, ItemStack a1, boolean a2) { return null; }
    public boolean isItemValid(int a0, ItemStack a1) { return false; }
}
