package pellaren.omlib.menu;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import pellaren.omlib.compat.nbt.NbtCompat;

import org.jetbrains.annotations.Nullable;

/**
 * Carries the size of stacks larger than their item's maximum across the menu's sync paths by
 * writing it into the stack's tag, and restores it from there on the receiving side.
 */
public abstract class LargeStackMenu extends AbstractContainerMenu {

    private static final String COUNT_KEY = "OMLibCount";

    protected LargeStackMenu(@Nullable final MenuType<?> type, final int containerId) {
        super(type, containerId);
    }

    /**
     * Large means the count exceeds the item's own maximum, which only large-stack slots allow.
     */
    private static boolean isLarge(final ItemStack stack) {
        return stack.m_41613_() > stack.m_41741_();
    }

    /**
     * A SWAP click on a large stack moves one normal-sized stack into the chosen hotbar or
     * offhand slot, and only if that slot is empty.
     */
    @Override
    public void m_150399_(final int slotId, final int button, final ClickType clickType, final Player player) {
        if (clickType == ClickType.SWAP && slotId >= 0 && slotId < this.f_38839_.size()
                && this.f_38839_.get(slotId) instanceof LargeStackSlot slot && isLarge(slot.m_7993_())) {
            swapOut(slot, button, player);
            return;
        }
        super.m_150399_(slotId, button, clickType, player);
    }

    private static void swapOut(final LargeStackSlot slot, final int button, final Player player) {
        final Inventory inventory = player.m_150109_();
        // Button 40 is the offhand slot; other SWAP buttons are hotbar indices.
        final boolean hotbarOrOffhand = (button >= 0 && button < Inventory.m_36059_())
                || button == 40;
        // Never merges into an occupied target slot, so no items are lost or duplicated.
        if (!hotbarOrOffhand || !inventory.m_8020_(button).m_41619_() || !slot.m_8010_(player)) {
            return;
        }
        // Takes at most one normal maximum stack; the remainder stays in the large slot.
        inventory.m_6836_(button, slot.m_150647_(slot.m_7993_().m_41741_(), Integer.MAX_VALUE, player));
    }

    /**
     * Merges using each slot's own limit, so slots that allow large stacks can take more than the
     * item's maximum stack size.
     */
    @Override
    protected boolean m_38903_(final ItemStack stack, final int start, final int end, final boolean reverse) {
        // First pass tops up matching stacks up to each slot's own limit, which may exceed the
        // item's maximum.
        boolean moved = false;
        if (stack.m_41753_()) {
            int i = reverse ? end - 1 : start;
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                final Slot slot = this.f_38839_.get(i);
                final ItemStack inSlot = slot.m_7993_();
                if (!inSlot.m_41619_() && ItemStack.m_150942_(stack, inSlot)) {
                    final int limit = slot.m_5866_(inSlot);
                    final int total = inSlot.m_41613_() + stack.m_41613_();
                    if (total <= limit) {
                        stack.m_41764_(0);
                        inSlot.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (inSlot.m_41613_() < limit) {
                        // Partial fill: e.g. 500 in a 512 slot with 30 incoming leaves 18 in the
                        // stack.
                        stack.m_41774_(limit - inSlot.m_41613_());
                        inSlot.m_41764_(limit);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        // Second pass puts the remainder into the first empty accepting slot only, capped by that
        // slot's limit.
        if (!stack.m_41619_()) {
            int i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                final Slot slot = this.f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_269060_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }

    // Outbound (server -> client): the count is stored in the data so the real size survives the
    // count fields of both slot syncs and carried-item syncs.

    @Override
    public void m_150416_(final ContainerSynchronizer synchronizer) {
        // Wraps the synchronizer so every outgoing stack is rewritten before it is sent.
        super.m_150416_(new CountSynchronizer(synchronizer));
    }

    // Inbound: restore the real size from the data.

    @Override
    public void m_182406_(final int slot, final int stateId, final ItemStack stack) {
        super.m_182406_(slot, stateId, restoreCount(stack));
    }

    @Override
    public void m_182410_(final int stateId, final List<ItemStack> items, final ItemStack carried) {
        // Rewrites the incoming list in place and restores the carried stack, so real counts are
        // back before the default handling stores them.
        items.replaceAll(LargeStackMenu::restoreCount);
        super.m_182410_(stateId, items, restoreCount(carried));
    }

    private static ItemStack withCountInData(final ItemStack stack) {
        if (!isLarge(stack)) {
            return stack;
        }
        // Sends a copy at the normal maximum with the true count in its tag; the live stack is
        // never changed.
        final ItemStack sent = stack.m_255036_(stack.m_41741_());
        sent.m_41784_().m_128405_(COUNT_KEY, stack.m_41613_());
        return sent;
    }

    private static ItemStack restoreCount(final ItemStack stack) {
        final CompoundTag tag = stack.m_41783_();
        // Stacks without the count key pass through untouched.
        if (tag == null || !NbtCompat.hasNumber(tag, COUNT_KEY)) {
            return stack;
        }
        final int count = NbtCompat.getInt(tag, COUNT_KEY, stack.m_41613_());
        tag.m_128473_(COUNT_KEY);
        // Removes a tag left empty so the restored stack matches its untagged server original.
        if (tag.m_128456_()) {
            stack.m_41751_(null);
        }
        stack.m_41764_(count);
        return stack;
    }

    private record CountSynchronizer(ContainerSynchronizer delegate) implements ContainerSynchronizer {

        @Override
        public void m_142589_(final AbstractContainerMenu menu, final NonNullList<ItemStack> items,
                final ItemStack carried, final int[] data) {
            final NonNullList<ItemStack> sent = NonNullList.m_122780_(items.size(), ItemStack.f_41583_);
            for (int i = 0; i < items.size(); i++) {
                sent.set(i, withCountInData(items.get(i)));
            }
            delegate.m_142589_(menu, sent, withCountInData(carried), data);
        }

        @Override
        public void m_142074_(final AbstractContainerMenu menu, final int slot, final ItemStack stack) {
            delegate.m_142074_(menu, slot, withCountInData(stack));
        }

        @Override
        public void m_142529_(final AbstractContainerMenu menu, final ItemStack stack) {
            delegate.m_142529_(menu, withCountInData(stack));
        }

        /**
         * Data values carry no stacks and pass through unchanged.
         */
        @Override
        public void m_142145_(final AbstractContainerMenu menu, final int id, final int value) {
            delegate.m_142145_(menu, id, value);
        }
    }
}
