// Stand-in for net.minecraftforge.common.ForgeHooks (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    /** Vanilla furnace fuels (ticks), by item id. */
    private static final Map<String, Integer> VANILLA_BURNS = Map.of(
            "minecraft:lava_bucket", 20000, "minecraft:coal_block", 16000, "minecraft:blaze_rod", 2400,
            "minecraft:coal", 1600, "minecraft:charcoal", 1600, "minecraft:oak_planks", 300,
            "minecraft:oak_log", 300, "minecraft:stick", 100);

    protected ForgeHooks() {}

    /** Furnace burn time of the stack in ticks; 0 for empty stacks and non-fuels. */
    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        // Only these eight items burn; Forge covers all fuels.
        return VANILLA_BURNS.getOrDefault(String.valueOf(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())), 0);
    }
}
