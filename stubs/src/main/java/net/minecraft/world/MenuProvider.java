// Stand-in for net.minecraft.world.MenuProvider (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {

}
