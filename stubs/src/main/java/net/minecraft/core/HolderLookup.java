// Stand-in for net.minecraft.core.HolderLookup (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
    public interface Provider {
        /** lookupOrThrow(registryKey) */
        <T> HolderLookup.RegistryLookup<T> m_255025_(ResourceKey<? extends Registry<? extends T>> key);
    }
    public interface RegistryLookup<T> extends HolderLookup<T> {
    }
}
