// Stand-in for net.minecraft.core.HolderGetter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
    default Holder.Reference<T> m_255043_(ResourceKey<T> a0) { return null; }
}
