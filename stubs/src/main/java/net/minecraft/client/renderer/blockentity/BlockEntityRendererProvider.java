// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(BlockEntityRendererProvider.Context a0);

    public static class Context {
        private final EntityModelSet modelSet;

        /**
         * Holds only the model set, while the game's context also carries dispatchers and a font.
         */
        public Context(EntityModelSet modelSet) {
            this.modelSet = modelSet;
        }

        public ModelPart m_173582_(ModelLayerLocation a0) { return modelSet.m_171103_(a0); }
        public EntityModelSet m_173585_() { return modelSet; }
    }
}
