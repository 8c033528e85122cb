// Stand-in for net.minecraftforge.client.ChunkRenderTypeSet (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client;

import net.minecraft.client.renderer.RenderType;

public class ChunkRenderTypeSet implements Iterable<RenderType> {
    protected ChunkRenderTypeSet() {}
    public java.util.Iterator<RenderType> iterator() { return null; }
    public boolean contains(RenderType a0) { return false; }
    public static ChunkRenderTypeSet union(ChunkRenderTypeSet... a0) { return null; }
}
