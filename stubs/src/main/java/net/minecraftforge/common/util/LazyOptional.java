// Stand-in for net.minecraftforge.common.util.LazyOptional (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.util;

import java.util.*;

/** A value resolved on first use from a supplier, until it is invalidated. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T resolved;
    private boolean valid = true;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> instanceSupplier) {
        return instanceSupplier == null ? empty() : new LazyOptional<>(instanceSupplier);
    }

    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T getValue() {
        if (!valid || supplier == null) return null;
        if (resolved == null) resolved = Objects.requireNonNull(supplier.get(), "Supplier should not return null value");
        return resolved;
    }

    public boolean isPresent() { return getValue() != null; }

    public Optional<T> resolve() { return Optional.ofNullable(getValue()); }

    /** After this the optional is empty for every holder. */
    public void invalidate() {
        // Notifies no listeners; Forge's runs those added with addListener.
        valid = false;
    }
}
