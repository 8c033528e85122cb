/*
 * Answers fuel queries through Forge's burn-time hook and the stack's crafting remainder, and
 * returns 0 or ItemStack.f_41583_ when m_41619_ holds for the stack.
 */
package pellaren.omlib.platform.forge;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

import pellaren.omlib.platform.Fuel;

public final class ForgeFuel implements Fuel {

    @Override
    public int burnTime(Level level, ItemStack stack) {
        // Negative hook results are raised to 0, so callers only ever see tick counts of zero or
        // more.
        return stack.m_41619_() ? 0 : Math.max(0, ForgeHooks.getBurnTime(stack, RecipeType.f_44108_));
    }

    @Override
    public ItemStack remainder(ItemStack stack) {
        return stack.m_41619_() ? ItemStack.f_41583_ : stack.getCraftingRemainingItem();
    }
}
