// Stand-in for net.minecraft.client.renderer.entity.NoopRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class NoopRenderer<T extends Entity> extends EntityRenderer<T> {
    public NoopRenderer(EntityRendererProvider.Context a0) { super(a0); }

    public ResourceLocation m_5478_(T a0) { return ItemRenderer.BLOCK_ATLAS; }
}
