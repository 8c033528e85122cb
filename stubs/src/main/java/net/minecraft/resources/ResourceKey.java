// Stand-in for net.minecraft.resources.ResourceKey (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    protected ResourceKey() {}
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> a0, ResourceLocation a1) { return null; }
}
