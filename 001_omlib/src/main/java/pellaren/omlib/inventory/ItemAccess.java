package pellaren.omlib.inventory;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** A slot range of a container with insertion and extraction filters. */
public record ItemAccess(Container container, int firstSlot, int slotCount,
        Predicate<ItemStack> canInsert, Predicate<ItemStack> canExtract) {

    /**
     * Covers every slot of the container, accepts any stack on insertion and refuses all
     * extraction.
     */
    public static ItemAccess insertOnly(final Container container) {
        return new ItemAccess(container, 0, container.m_6643_(), stack -> true, stack -> false);
    }
}
