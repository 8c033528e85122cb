// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;

public interface BlockEntityRenderer<T extends BlockEntity> {
    default int m_142163_() { return 64; }

    void m_6922_(T a0, float a1, PoseStack a2, MultiBufferSource a3, int a4, int a5);

    /** Whether the block's centre is within the view distance of the camera. */
    default boolean shouldRender(T a0, Vec3 a1) { return Vec3.m_82512_(a0.m_58899_()).m_82557_(a1) < (double) m_142163_() * m_142163_(); }
}
