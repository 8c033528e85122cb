// Stand-in for net.minecraft.core.Holder (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;



public interface Holder<T> {
    public static class Reference<T> implements Holder<T> {
        protected Reference() {}
    }
}
