// Stand-in for com.mojang.blaze3d.vertex.BufferBuilder (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Takes vertices and keeps only how many were ended since the last draw. */
public class BufferBuilder implements VertexConsumer {
    private int vertices;

    public BufferBuilder() {}

    /**
     * Arguments are ignored; the real builder stores them.
     */
    public VertexConsumer m_252939_(Matrix3f a0, float a1, float a2, float a3) { return this; }
    public VertexConsumer m_252986_(Matrix4f a0, float a1, float a2, float a3) { return this; }
    public void m_5752_() { vertices++; }
    public VertexConsumer m_6122_(int a0, int a1, int a2, int a3) { return this; }
    public VertexConsumer m_7421_(float a0, float a1) { return this; }
    public VertexConsumer m_85969_(int a0) { return this; }
    public VertexConsumer m_86008_(int a0) { return this; }

    /** end(): the vertices built since the last call, which this call draws and forgets */
    public int end() {
        int built = vertices;
        vertices = 0;
        return built;
    }
}
