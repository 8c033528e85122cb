// Stand-in for net.minecraft.client.gui.screens.inventory.MenuAccess (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu> {
    /** getMenu() */
    T m_6262_();
}
