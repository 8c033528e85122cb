// Stand-in for net.minecraft.core.Registry (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;
import java.util.*;
import java.util.stream.*;

public interface Registry<T> extends IdMap<T> {
    static <V, T extends V> T m_122965_(Registry<V> a0, ResourceLocation a1, T a2) { return null; }
    default Stream<T> m_123024_() { return null; }
    default HolderGetter<T> m_255303_() { return null; }
    default Optional<T> m_6612_(ResourceLocation a0) { return null; }
    default ResourceLocation m_7981_(T a0) { return null; }
}
