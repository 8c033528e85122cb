// Stand-in for net.minecraft.client.renderer.RenderType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

/** A named layer, one instance per name and texture as the game memoizes them. */
public abstract class RenderType extends RenderStateShard {
    private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();

    protected RenderType(String a0) { super(a0); }

    private static RenderType of(String name, ResourceLocation texture) {
        return TYPES.computeIfAbsent(texture == null ? name : name + "[" + texture + "]", key -> new RenderType(key) {});
    }

    /** The chunk layer of plain blocks. */
    public static RenderType solid() { return of("solid", null); }
    public static RenderType m_110452_(ResourceLocation a0) { return of("entity_cutout", a0); }
    public static RenderType m_110458_(ResourceLocation a0) { return of("entity_cutout_no_cull", a0); }
    public static RenderType m_110473_(ResourceLocation a0) { return of("entity_translucent", a0); }
    public static RenderType m_110502_() { return of("lightning", null); }
    public static RenderType m_110504_() { return of("lines", null); }
}
