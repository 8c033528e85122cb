// Stand-in for net.minecraft.world.SimpleMenuProvider (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public class SimpleMenuProvider implements MenuProvider {
    protected SimpleMenuProvider() {}
    public SimpleMenuProvider(MenuConstructor a0, Component a1) {}
    public net.minecraft.world.inventory.AbstractContainerMenu m_7208_(int a0, net.minecraft.world.entity.player.Inventory a1, net.minecraft.world.entity.player.Player a2) { return null; }
}
