// Stand-in for net.minecraftforge.items.wrapper.RangedWrapper (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** Exposes the slots {@code minSlot} (as slot 0) up to {@code maxSlotExclusive} of another handler. */
public class RangedWrapper implements IItemHandlerModifiable {
    private final IItemHandlerModifiable compose;
    private final int minSlot;
    private final int maxSlot;

    public RangedWrapper(IItemHandlerModifiable compose, int minSlot, int maxSlotExclusive) {
        if (maxSlotExclusive <= minSlot) throw new IllegalArgumentException("Max slot must be greater than min slot");
        this.compose = compose;
        this.minSlot = minSlot;
        this.maxSlot = maxSlotExclusive;
    }

    private boolean checkSlot(int localSlot) { return localSlot + minSlot < maxSlot; }

    @Override
    public int getSlots() { return maxSlot - minSlot; }

    @Override
    public ItemStack getStackInSlot(int slot) { return checkSlot(slot) ? compose.getStackInSlot(slot + minSlot) : ItemStack.f_41583_; }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return checkSlot(slot) ? compose.insertItem(slot + minSlot, stack, simulate) : stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return checkSlot(slot) ? compose.extractItem(slot + minSlot, amount, simulate) : ItemStack.f_41583_;
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        if (checkSlot(slot)) compose.setStackInSlot(slot + minSlot, stack);
    }

    @Override
    public int getSlotLimit(int slot) { return checkSlot(slot) ? compose.getSlotLimit(slot + minSlot) : 0; }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return checkSlot(slot) && compose.isItemValid(slot + minSlot, stack); }
}
