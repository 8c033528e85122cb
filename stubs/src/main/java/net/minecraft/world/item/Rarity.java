// Stand-in for net.minecraft.world.item.Rarity (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;



public enum Rarity {
    EPIC;
}
