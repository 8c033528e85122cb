// Stand-in for net.minecraftforge.client.extensions.common.IClientItemExtensions (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
