// Stand-in for net.minecraft.client.renderer.MultiBufferSource (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType a0);

    /** One builder per render type; a batch end draws its vertices, of which only the count is kept. */
    public static class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> builders = new HashMap<>();
        private final Map<RenderType, Integer> drawn = new HashMap<>();

        public BufferSource() {}

        public void m_109911_() { builders.keySet().forEach(this::m_109912_); }

        public void m_109912_(RenderType a0) {
            BufferBuilder builder = builders.get(a0);
            if (builder != null) drawn.merge(a0, builder.end(), Integer::sum);
        }

        public VertexConsumer m_6299_(RenderType a0) { return builders.computeIfAbsent(a0, type -> new BufferBuilder()); }

        /** The vertices of this type drawn so far. */
        public int drawn(RenderType type) { return drawn.getOrDefault(type, 0); }
    }
}
