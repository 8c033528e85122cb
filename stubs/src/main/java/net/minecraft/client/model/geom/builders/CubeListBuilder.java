// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    /** One box in pixels with its texture corner. */
    record Box(int u, int v, float x, float y, float z, float width, float height, float depth) {}

    final List<Box> boxes = new ArrayList<>();
    private int u, v;

    protected CubeListBuilder() {}

    /** mirror(): mirrored texture, which draws the same here */
    public CubeListBuilder m_171480_() { return this; }

    public CubeListBuilder m_171481_(float a0, float a1, float a2, float a3, float a4, float a5) {
        boxes.add(new Box(u, v, a0, a1, a2, a3, a4, a5));
        return this;
    }

    public CubeListBuilder m_171514_(int a0, int a1) {
        u = a0;
        v = a1;
        return this;
    }

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
}
