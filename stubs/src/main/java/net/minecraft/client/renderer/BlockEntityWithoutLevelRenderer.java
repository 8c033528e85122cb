// Stand-in for net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;

/** Draws the items whose model is drawn in code; the game's own such items are none here. */
public class BlockEntityWithoutLevelRenderer {
    public BlockEntityWithoutLevelRenderer(BlockEntityRenderDispatcher a0, EntityModelSet a1) {}

    public void m_108829_(ItemStack a0, ItemDisplayContext a1, PoseStack a2, MultiBufferSource a3, int a4, int a5) {}
}
