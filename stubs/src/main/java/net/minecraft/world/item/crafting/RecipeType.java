// Stand-in for net.minecraft.world.item.crafting.RecipeType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item.crafting;



public interface RecipeType<T> {
   RecipeType<?> f_44108_ = null;
}
