/*
 * Exposes an ItemAccess's slot range as a Forge item handler by wrapping its container and
 * limiting the wrapper to that range. The access's canInsert and canExtract predicates gate every
 * insert, extract and validity query before the wrapper runs. Containers that are
 * LargeStackContainer get LargeStackWrapper, which computes room from the container's own per-slot
 * limit instead of the default wrapper's rules.
 */
package pellaren.omlib.platform.forge;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.items.wrapper.RangedWrapper;

import pellaren.omlib.inventory.ItemAccess;
import pellaren.omlib.inventory.LargeStackContainer;

/**
 * Adapts an {@link ItemAccess} to Forge's item handler. Containers that opted
 * into larger stack limits get a wrapper that bypasses vanilla's per-stack clamp.
 */
public final class ForgeItemHandler extends RangedWrapper {

    private final ItemAccess access;

    public ForgeItemHandler(ItemAccess access) {
        // RangedWrapper's upper bound is exclusive, so firstSlot 2 with slotCount 3 exposes
        // container slots 2, 3 and 4 as handler slots 0 to 2.
        super(wrap(access), access.firstSlot(), access.firstSlot() + access.slotCount());
        this.access = access;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // A rejected stack comes back unchanged, which Forge callers read as nothing inserted.
        return access.canInsert().test(stack) ? super.insertItem(slot, stack, simulate) : stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack inSlot = getStackInSlot(slot);
        // The extract predicate is tested on what is currently in the slot, not on the requested
        // amount; when m_41619_ holds for the slot, f_41583_ is returned without delegating.
        return !inSlot.m_41619_() && access.canExtract().test(inSlot) ? super.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return access.canInsert().test(stack) && super.isItemValid(slot, stack);
    }

    private static InvWrapper wrap(ItemAccess access) {
        return access.container() instanceof LargeStackContainer large ? new LargeStackWrapper(large) : new InvWrapper(access.container());
    }

    /**
     * Large-stack twin of {@code InvWrapper}; vanilla's wrapper stops merges and
     * splits at {@code Container.getMaxStackSize}.
     */
    private static final class LargeStackWrapper extends InvWrapper {

        private final LargeStackContainer container;

        LargeStackWrapper(LargeStackContainer container) {
            super(container);
            this.container = container;
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            if (stack.m_41619_()) {
                return ItemStack.f_41583_;
            }
            ItemStack inSlot = container.m_8020_(slot);
            // A non-empty slot only accepts a stack that passes m_150942_ against it; otherwise
            // the whole stack is handed back as the remainder.
            if (!inSlot.m_41619_() && !ItemStack.m_150942_(stack, inSlot)) {
                return stack;
            }
            if (!container.m_7013_(slot, stack)) {
                return stack;
            }
            // Room is the container's limit for this stack minus the current count. For example,
            // limit 256 with 200 present and 100 offered gives room 56, moves 56, and returns a
            // remainder of 44.
            int room = container.getSlotLimit(slot, stack) - inSlot.m_41613_();
            if (room <= 0) {
                return stack;
            }
            int moved = Math.min(room, stack.m_41613_());
            if (!simulate) {
                // On a real insert the slot is rewritten as a copy of the incoming stack sized to
                // the old count plus moved, which relies on the match check above for an occupied
                // slot.
                container.m_6836_(slot, stack.m_255036_(inSlot.m_41613_() + moved));
                container.m_6596_();
            }
            return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - moved);
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // The requested amount is capped at the m_41741_ value of the slot's stack before
            // delegating to the default wrapper.
            return super.extractItem(slot, Math.min(amount, container.m_8020_(slot).m_41741_()), simulate);
        }

        @Override
        public int getSlotLimit(int slot) {
            return container.getSlotLimit(slot, container.m_8020_(slot));
        }
    }
}
