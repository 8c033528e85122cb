// Stand-in for net.minecraft.core.DefaultedRegistry (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface DefaultedRegistry<T> extends Registry<T> {
    ResourceLocation getDefaultKey();
}
