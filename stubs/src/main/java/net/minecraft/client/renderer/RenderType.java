// Stand-in for net.minecraft.client.renderer.RenderType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    protected RenderType() {}
    public static RenderType m_110452_(ResourceLocation a0) { return null; }
    public static RenderType m_110458_(ResourceLocation a0) { return null; }
    public static RenderType m_110473_(ResourceLocation a0) { return null; }
    public static RenderType m_110502_() { return null; }
    public static RenderType m_110504_() { return null; }
}
