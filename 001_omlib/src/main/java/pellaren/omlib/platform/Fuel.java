package pellaren.omlib.platform;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Fuel queries that differ per loader.
 */
public interface Fuel {

    /**
     * Burn time in ticks for the stack; 0 if it isn't fuel.
     */
    int burnTime(Level level, ItemStack stack);

    /**
     * The item left behind once the fuel stack is consumed; empty when nothing remains.
     */
    ItemStack remainder(ItemStack stack);
}
