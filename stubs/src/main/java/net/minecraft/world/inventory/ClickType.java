// Stand-in for net.minecraft.world.inventory.ClickType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

public enum ClickType {
    /**
     * Only three here, while the game's enum also has CLONE, THROW, QUICK_CRAFT and PICKUP_ALL.
     */
    PICKUP, QUICK_MOVE, SWAP;
}
