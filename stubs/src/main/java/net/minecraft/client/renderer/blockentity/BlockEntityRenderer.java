// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;

public interface BlockEntityRenderer<T extends BlockEntity> {
    default int m_142163_() { return 0; }
    default void m_6922_(T a0, float a1, PoseStack a2, MultiBufferSource a3, int a4, int a5) {}
}
