// Stand-in for net.minecraft.client.gui.screens.MenuScreens (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.client.gui.screens.inventory.MenuAccess;

public class MenuScreens {
    protected MenuScreens() {}
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> a0, MenuScreens.ScreenConstructor<M,U> a1) {}
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U m_96214_(T a0, Inventory a1, Component a2);
    }
}
