package pellaren.omlib.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Declares that some slots in a container may hold more items than a stack's own maximum. */
public interface LargeStackContainer extends Container {

    /** The maximum item count a slot holds when it is given the specific stack. */
    int getSlotLimit(int slot, ItemStack stack);
}
