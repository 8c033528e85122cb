// Stand-in for net.minecraft.tags.TagKey (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.Registry;

public class TagKey<T> {
    protected TagKey() {}
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> a0, ResourceLocation a1) { return null; }
}
