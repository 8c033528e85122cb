// Stand-in for net.minecraft.client.renderer.entity.ThrownItemRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;

/** Draws the entity's item, facing the camera. */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;

    public ThrownItemRenderer(EntityRendererProvider.Context a0) {
        super(a0);
        itemRenderer = a0.getItemRenderer();
    }

    /**
     * Draws from the first tick at unit size, while the game's renderer skips the first two ticks
     * near the camera and scales the item.
     */
    public void m_7392_(T a0, float a1, float a2, PoseStack a3, MultiBufferSource a4, int a5) {
        a3.m_85836_();
        a3.m_252781_(f_114476_.m_253208_());
        a3.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        itemRenderer.renderStatic(a0.m_7846_(), ItemDisplayContext.GROUND, a5, OverlayTexture.f_118083_, a3, a4);
        a3.m_85849_();
        super.m_7392_(a0, a1, a2, a3, a4, a5);
    }

    public ResourceLocation m_5478_(T a0) { return ItemRenderer.BLOCK_ATLAS; }
}
