package pellaren.omlib.menu;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import pellaren.omlib.inventory.LargeStackContainer;

/**
 * A slot that may hold more items than the stack's own maximum size when its container
 * implements {@link LargeStackContainer}. The slot can also be hidden, showing as empty.
 */
public class LargeStackSlot extends Slot {

    private boolean hidden;

    public LargeStackSlot(final Container container, final int slot, final int x, final int y) {
        super(container, slot, x, y);
    }

    @Override
    public int m_5866_(final ItemStack stack) {
        // The container's per-slot limit applies only when it declares large stacks; otherwise the
        // normal limit is used.
        return this.f_40218_ instanceof LargeStackContainer largeStack
                ? largeStack.getSlotLimit(m_150661_(), stack)
                : super.m_5866_(stack);
    }

    @Override
    public ItemStack m_6201_(final int amount) {
        // Removes at most one normal-sized stack at a time.
        return super.m_6201_(Math.min(amount, m_7993_().m_41741_()));
    }

    /**
     * A hidden slot reports empty to every caller, so it cannot be taken from or merged into.
     */
    @Override
    public ItemStack m_7993_() {
        return this.hidden ? ItemStack.f_41583_ : super.m_7993_();
    }

    @Override
    public boolean m_5857_(final ItemStack stack) {
        // A hidden slot takes nothing, so a merge cannot overwrite the contents it hides.
        return !this.hidden && super.m_5857_(stack);
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }
}
