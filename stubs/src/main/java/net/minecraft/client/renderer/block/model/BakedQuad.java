// Stand-in for net.minecraft.client.renderer.block.model.BakedQuad (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;

/** One face of a block model: its tint index and the side it faces. */
public class BakedQuad {
    private final int tintIndex;
    private final Direction direction;

    public BakedQuad(int tintIndex, Direction direction) {
        this.tintIndex = tintIndex;
        this.direction = direction;
    }

    public int m_111305_() { return tintIndex; }

    public Direction getDirection() { return direction; }
}
