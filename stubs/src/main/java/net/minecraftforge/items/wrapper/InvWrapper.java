// Stand-in for net.minecraftforge.items.wrapper.InvWrapper (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.Container;
import net.minecraftforge.items.IItemHandlerModifiable;

/** Item handler over a vanilla Container: merges respect the item's and the container's stack limits. */
public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) {
        this.inv = inv;
    }

    @Override
    public int getSlots() { return inv.m_6643_(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack inSlot = inv.m_8020_(slot);
        if (!inSlot.m_41619_()) {
            if (inSlot.m_41613_() >= Math.min(inSlot.m_41741_(), getSlotLimit(slot))) return stack;
            if (!ItemStack.m_150942_(stack, inSlot) || !inv.m_7013_(slot, stack)) return stack;
        } else if (!inv.m_7013_(slot, stack)) {
            return stack;
        }
        int room = Math.min(stack.m_41741_(), getSlotLimit(slot)) - inSlot.m_41613_();
        int moved = Math.min(room, stack.m_41613_());
        if (!simulate) {
            // The slot always receives a new copy here; Forge's InvWrapper stores the caller's own
            // stack instance in an empty slot when all of it fits.
            inv.m_6836_(slot, stack.m_255036_(inSlot.m_41613_() + moved));
            inv.m_6596_();
        }
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0) return ItemStack.f_41583_;
        ItemStack inSlot = inv.m_8020_(slot);
        if (inSlot.m_41619_()) return ItemStack.f_41583_;
        if (simulate) return inSlot.m_255036_(Math.min(inSlot.m_41613_(), amount));
        ItemStack taken = inv.m_7407_(slot, Math.min(inSlot.m_41613_(), amount));
        inv.m_6596_();
        return taken;
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) { inv.m_6836_(slot, stack); }

    @Override
    public int getSlotLimit(int slot) { return inv.m_6893_(); }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return inv.m_7013_(slot, stack); }
}
