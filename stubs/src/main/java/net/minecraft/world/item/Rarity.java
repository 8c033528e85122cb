// Stand-in for net.minecraft.world.item.Rarity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

/** How rare an item is (its name colour in the real game). */
public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC;
}
