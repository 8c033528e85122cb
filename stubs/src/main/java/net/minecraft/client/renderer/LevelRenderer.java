// Stand-in for net.minecraft.client.renderer.LevelRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class LevelRenderer {
    protected LevelRenderer() {}
    public static void m_109608_(PoseStack a0, VertexConsumer a1, double a2, double a3, double a4, double a5, double a6, double a7, float a8, float a9, float a10, float a11) {}
}
