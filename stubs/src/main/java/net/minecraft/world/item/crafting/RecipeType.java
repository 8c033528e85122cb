// Stand-in for net.minecraft.world.item.crafting.RecipeType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item.crafting;

/** A kind of recipe; only its identity matters here. */
public interface RecipeType<T> {
    /** SMELTING */
    RecipeType<?> f_44108_ = simple("smelting");

    /**
     * Registers nothing, unlike the game's recipe types.
     */
    static <T> RecipeType<T> simple(String id) {
        return new RecipeType<>() {
            @Override
            public String toString() { return id; }
        };
    }
}
