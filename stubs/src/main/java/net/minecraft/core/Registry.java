// Stand-in for net.minecraft.core.Registry (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.stream.*;

/** A map from ids to values and back, in registration order; see {@link MappedRegistry}. */
public interface Registry<T> extends IdMap<T> {
    /** register(registry, id, value): fails once the registry is frozen or the id is taken. */
    static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        ((MappedRegistry<V>) registry).register(ResourceKey.m_135785_(registry.key(), id), value);
        return value;
    }

    ResourceKey<? extends Registry<T>> key();
    /** stream() */
    Stream<T> m_123024_();
    /** asLookup() */
    HolderLookup.RegistryLookup<T> m_255303_();
    /** getOptional(id) */
    Optional<T> m_6612_(ResourceLocation id);
    /** getKey(value): null when not registered (the default key in a defaulted registry). */
    ResourceLocation m_7981_(T value);
    /** The value under the id: null when absent (the default value in a defaulted registry). */
    T get(ResourceLocation id);
    boolean containsKey(ResourceLocation id);
    Set<ResourceLocation> keySet();
    /** The registered holder of the value, or a direct holder with no key or tags. */
    Holder<T> wrapAsHolder(T value);
    /** Ends registration: later register calls fail. */
    Registry<T> freeze();
}
