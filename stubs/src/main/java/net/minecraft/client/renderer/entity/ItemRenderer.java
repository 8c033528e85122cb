// Stand-in for net.minecraft.client.renderer.entity.ItemRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Draws item stacks: an item with a custom renderer through it, in its block space; a plain item model
 * draws nothing here.
 */
public class ItemRenderer {
    /** TextureAtlas.LOCATION_BLOCKS */
    static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");

    public ItemRenderer() {}

    /** renderStatic(stack, context, light, overlay, poseStack, buffers) */
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                             MultiBufferSource buffers) {
        if (stack.m_41619_()) return;
        BlockEntityWithoutLevelRenderer renderer = IClientItemExtensions.of(stack).getCustomRenderer();
        // Minecraft draws the item's baked model here; this stub draws nothing.
        if (renderer == null) return;
        poseStack.m_85836_();
        poseStack.m_85837_(-0.5, -0.5, -0.5);
        renderer.m_108829_(stack, context, poseStack, buffers, light, overlay);
        poseStack.m_85849_();
    }
}
