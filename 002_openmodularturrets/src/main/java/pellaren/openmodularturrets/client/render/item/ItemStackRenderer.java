package pellaren.openmodularturrets.client.render.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws an item stack with custom code. The caller has already applied the display
 * transform for the given context.
 */
@FunctionalInterface
public interface ItemStackRenderer {

    /**
     * Draws into the given buffers under the current pose; implementations that push the pose
     * stack pop it again before returning.
     */
    void render(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers,
            int packedLight, int packedOverlay);
}
