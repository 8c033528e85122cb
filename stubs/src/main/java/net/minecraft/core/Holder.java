// Stand-in for net.minecraft.core.Holder (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** A registry entry: its value, and for registered ones their key and tags. */
public interface Holder<T> {
    T value();
    boolean is(ResourceKey<T> key);
    boolean is(TagKey<T> tag);

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    /** An unregistered value: no key, no tags. */
    record Direct<T>(T value) implements Holder<T> {
        public boolean is(ResourceKey<T> key) { return false; }
        public boolean is(TagKey<T> tag) { return false; }
    }

    public static class Reference<T> implements Holder<T> {
        private final MappedRegistry<T> owner;
        private final ResourceKey<T> key;
        private final T value;

        Reference(MappedRegistry<T> owner, ResourceKey<T> key, T value) {
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }
        public T value() { return value; }
        public boolean is(ResourceKey<T> k) { return key == k; }
        public boolean is(TagKey<T> tag) { return owner.tag(tag).contains(value); }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
