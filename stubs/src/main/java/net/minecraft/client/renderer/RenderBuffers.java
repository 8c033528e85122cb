// Stand-in for net.minecraft.client.renderer.RenderBuffers (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public RenderBuffers() {}

    public MultiBufferSource.BufferSource m_110104_() { return bufferSource; }
}
