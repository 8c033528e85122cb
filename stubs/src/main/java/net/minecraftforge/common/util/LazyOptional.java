// Stand-in for net.minecraftforge.common.util.LazyOptional (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.util;

import java.util.*;

public class LazyOptional<T> {
    protected LazyOptional() {}
    public <X> LazyOptional<X> cast() { return null; }
    public static <T> LazyOptional<T> empty() { return null; }
    public void invalidate() {}
    public static <T> LazyOptional<T> of(NonNullSupplier<T> a0) { return null; }
    public Optional<T> resolve() { return null; }
}
