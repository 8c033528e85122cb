// Stand-in for net.minecraft.core.NonNullList (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends java.util.AbstractList<E> {
    protected NonNullList() {}
    public E get(int a0) { return null; }
    public static <E> NonNullList<E> m_122780_(int a0, E a1) { return null; }
    public static <E> NonNullList<E> m_122783_(E a0, E... a1) { return null; }
    public E set(int a0, E a1) { return null; }
    public int size() { return 0; }
}
