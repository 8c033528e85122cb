// Stand-in for net.minecraftforge.network.IContainerFactory (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public interface IContainerFactory<T extends AbstractContainerMenu> {
    /**
     * Lacks Forge's two-argument default create, which passes null data.
     */
    T create(int a0, Inventory a1, FriendlyByteBuf a2);
}
