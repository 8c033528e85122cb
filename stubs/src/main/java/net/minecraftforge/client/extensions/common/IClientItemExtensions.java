// Stand-in for net.minecraftforge.client.extensions.common.IClientItemExtensions (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    /**
     * Null here; Forge returns the game's shared renderer.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }

    static IClientItemExtensions of(ItemStack stack) { return of(stack.m_41720_()); }

    /** The extensions the item holds in its render properties, or {@link #DEFAULT}. */
    static IClientItemExtensions of(Item item) {
        return item.getRenderPropertiesInternal() instanceof IClientItemExtensions extensions ? extensions : DEFAULT;
    }
}
