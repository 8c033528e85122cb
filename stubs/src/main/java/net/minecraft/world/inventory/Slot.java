// Stand-in for net.minecraft.world.inventory.Slot (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    public int f_40219_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    /** mayPlace(stack) */
    public boolean m_5857_(ItemStack stack) { return true; }

    /** getItem() */
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }

    /** hasItem() */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    /** setByPlayer(stack) */
    public void m_269060_(ItemStack stack) { m_5852_(stack); }

    /** set(stack) */
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    /** setChanged() */
    public void m_6654_() { f_40218_.m_6596_(); }

    /** getMaxStackSize() */
    public int m_6641_() { return f_40218_.m_6893_(); }

    /** getMaxStackSize(stack) */
    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }

    /** remove(amount) */
    public ItemStack m_6201_(int amount) { return f_40218_.m_7407_(slot, amount); }

    /** mayPickup(player) */
    public boolean m_8010_(Player player) { return true; }

    /** isActive() */
    public boolean m_6659_() { return true; }

    /** getContainerSlot() */
    public int m_150661_() { return slot; }

    /** onTake(player, stack) */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    /** tryRemove(count, decrement, player) */
    public Optional<ItemStack> m_150641_(int count, int decrement, Player player) {
        // Only a slot that allows modification (pickup and place) may be taken from partially.
        if (!m_8010_(player) || !m_5857_(m_7993_()) && decrement < m_7993_().m_41613_()) {
            return Optional.empty();
        }
        ItemStack taken = m_6201_(Math.min(count, decrement));
        if (taken.m_41619_()) {
            return Optional.empty();
        }
        if (m_7993_().m_41619_()) {
            m_5852_(ItemStack.f_41583_);
        }
        return Optional.of(taken);
    }

    /** safeTake(count, decrement, player) */
    public ItemStack m_150647_(int count, int decrement, Player player) {
        Optional<ItemStack> taken = m_150641_(count, decrement, player);
        taken.ifPresent(stack -> m_142406_(player, stack));
        return taken.orElse(ItemStack.f_41583_);
    }

    /** safeInsert(stack) */
    public ItemStack m_150659_(ItemStack stack) { return m_150656_(stack, stack.m_41613_()); }

    /** safeInsert(stack, increment) */
    public ItemStack m_150656_(ItemStack stack, int increment) {
        if (!stack.m_41619_() && m_5857_(stack)) {
            ItemStack current = m_7993_();
            int moved = Math.min(Math.min(increment, stack.m_41613_()), m_5866_(stack) - current.m_41613_());
            if (current.m_41619_()) {
                m_269060_(stack.m_41620_(moved));
            } else if (ItemStack.m_150942_(current, stack)) {
                stack.m_41774_(moved);
                current.m_41764_(current.m_41613_() + moved);
                m_269060_(current);
            }
        }
        return stack;
    }
}
