/*
 * Fuel slots on a SimpleContainer that take any stack the isFuel predicate accepts. Their stack
 * limit is read from the capacity supplier on every call, so a change in capacity applies at once.
 * Stacks that match leavesRemainder keep their own max stack size.
 */
package pellaren.openmodularturrets.inventory;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

import pellaren.omlib.inventory.LargeStackContainer;
import pellaren.openmodularturrets.core.storage.SlotCapacity;

/**
 * Fuel slots whose stack limit comes from the capacity supplier.
 * Items that leave a remainder keep their normal max stack size.
 */
public class FuelContainer extends SimpleContainer implements LargeStackContainer {
    private static final int DEFAULT_STACK = 64;

    private final Predicate<ItemStack> isFuel;
    private final Predicate<ItemStack> leavesRemainder;
    private final Supplier<SlotCapacity> capacity;

    public FuelContainer(int size, Predicate<ItemStack> isFuel, Predicate<ItemStack> leavesRemainder,
                         Supplier<SlotCapacity> capacity) {
        super(size);
        this.isFuel = isFuel;
        this.leavesRemainder = leavesRemainder;
        this.capacity = capacity;
    }

    @Override
    public boolean m_7013_(int index, ItemStack stack) {
        return isFuel.test(stack);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Sets the list entry and marks the container changed directly, skipping the base class's
        // trim to the container's max stack size, so counts above 64 that the capacity allows are
        // kept.
        f_19147_.set(slot, stack);
        m_6596_();
    }

    @Override
    public int getSlotLimit(int slot, ItemStack stack) {
        if (stack.m_41619_()) {
            // An empty slot reports the capacity applied to a nominal 64.
            return capacity.get().limit(DEFAULT_STACK);
        } else return leavesRemainder.test(stack) ? stack.m_41741_() : capacity.get().limit(stack.m_41741_());
    }
}
