// Stand-in for net.minecraft.core.IdMap (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

public interface IdMap<T> extends Iterable<T> {
    int size();
}
