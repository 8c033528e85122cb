// Stand-in for net.minecraft.client.renderer.block.model.BakedQuad (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.block.model;



public class BakedQuad {
    protected BakedQuad() {}
    public int m_111305_() { return 0; }
}
