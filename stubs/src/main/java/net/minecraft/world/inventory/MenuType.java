// Stand-in for net.minecraft.world.inventory.MenuType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureElement;
import net.minecraftforge.network.IContainerFactory;

/** A menu type made by Forge's IForgeMenuType.create: it builds the client menu from the open packet's extra data. */
public class MenuType<T extends AbstractContainerMenu> implements FeatureElement {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /** Forge's create(containerId, inventory, extraData): the client side of an opened menu. */
    public T create(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        return factory.create(containerId, inventory, extraData);
    }
}
