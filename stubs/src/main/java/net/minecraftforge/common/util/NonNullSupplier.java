// Stand-in for net.minecraftforge.common.util.NonNullSupplier (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.util;



public interface NonNullSupplier<T> {
    T get();
}
