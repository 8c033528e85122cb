// Stand-in for net.minecraftforge.common.ForgeHooks (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    protected ForgeHooks() {}
    public static int getBurnTime(ItemStack a0, RecipeType<?> a1) { return 0; }
}
