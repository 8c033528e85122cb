// Stand-in for net.minecraft.world.MenuProvider (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

/** A menu factory with a title. */
public interface MenuProvider extends MenuConstructor {
    /** getDisplayName(): the menu title. */
    Component m_5446_();
}
