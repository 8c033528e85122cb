/*
 * Draws the lever item by lazily building one lever block-entity renderer from the client's model
 * set on the first draw, then reusing it for every stack.
 */
package pellaren.openmodularturrets.client.render.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import pellaren.openmodularturrets.client.render.blockentity.LeverRenderer;

/** The lever item: the lever block-entity model, facing south, in the untransformed item pose. */
public class LeverItemRenderer implements ItemStackRenderer {

    private LeverRenderer renderer;

    @Override
    public void render(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers,
            int packedLight, int packedOverlay) {
        // Built on first draw, not at construction, so the model set is read only once the client
        // can draw items.
        if (renderer == null) {
            renderer = new LeverRenderer(
                    Minecraft.m_91087_().m_167973_().m_171103_(LeverRenderer.LAYER));
        }
        // Stack and context are ignored, so every lever item looks the same.
        renderer.render(Direction.SOUTH, 0.0F, poseStack, buffers, packedLight, packedOverlay);
    }
}
