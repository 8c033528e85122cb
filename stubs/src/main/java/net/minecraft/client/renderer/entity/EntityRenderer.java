// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;

public abstract class EntityRenderer<T extends Entity> {
  protected final EntityRenderDispatcher f_114476_;

    protected EntityRenderer(EntityRendererProvider.Context a0) {
        f_114476_ = a0.getEntityRenderDispatcher();
    }

    /**
     * Empty here, while the game's base render draws the entity's name tag when it is shown.
     */
    public void m_7392_(T a0, float a1, float a2, PoseStack a3, MultiBufferSource a4, int a5) {}

    public abstract ResourceLocation m_5478_(T a0);
}
