// Stand-in for net.minecraft.world.inventory.MenuType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.flag.FeatureElement;

public class MenuType<T extends AbstractContainerMenu> implements FeatureElement {
    protected MenuType() {}
}
