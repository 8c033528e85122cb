// Stand-in for net.minecraft.client.renderer.MultiBufferSource (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    default VertexConsumer m_6299_(RenderType a0) { return null; }
    public static class BufferSource implements MultiBufferSource {
        protected BufferSource() {}
        public void m_109911_() {}
        public void m_109912_(RenderType a0) {}
        public VertexConsumer m_6299_(RenderType a0) { return null; }
    }
}
