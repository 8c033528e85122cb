// Stand-in for net.minecraft.world.inventory.MenuConstructor (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public interface MenuConstructor {
    AbstractContainerMenu m_7208_(int a0, Inventory a1, Player a2);
}
