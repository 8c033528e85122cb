// Stand-in for net.minecraftforge.client.ChunkRenderTypeSet (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.renderer.RenderType;

public class ChunkRenderTypeSet implements Iterable<RenderType> {
    private final Set<RenderType> types;

    private ChunkRenderTypeSet(Set<RenderType> types) {
        this.types = types;
    }

    /**
     * This stub iterates in the order the types are given; Forge's set iterates in chunk-layer
     * order whatever the argument order.
     */
    public static ChunkRenderTypeSet of(RenderType... types) { return new ChunkRenderTypeSet(new LinkedHashSet<>(Arrays.asList(types))); }

    public Iterator<RenderType> iterator() { return types.iterator(); }
    public boolean contains(RenderType a0) { return types.contains(a0); }

    public static ChunkRenderTypeSet union(ChunkRenderTypeSet... a0) {
        Set<RenderType> all = new LinkedHashSet<>();
        for (ChunkRenderTypeSet set : a0) all.addAll(set.types);
        return new ChunkRenderTypeSet(all);
    }
}
