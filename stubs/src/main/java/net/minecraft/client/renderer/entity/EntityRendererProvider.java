// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.ModelLayerLocation;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(EntityRendererProvider.Context a0);
    public static class Context {
        protected Context() {}
        public ModelPart m_174023_(ModelLayerLocation a0) { return null; }
    }
}
