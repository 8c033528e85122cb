// Stand-in for net.minecraft.nbt.Tag (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.nbt;

/** An NBT value; the ids are the real type ids (99 = any number in {@code contains}). */
public interface Tag {
    byte TAG_END = 0, TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6,
            TAG_BYTE_ARRAY = 7, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_INT_ARRAY = 11,
            TAG_LONG_ARRAY = 12, TAG_ANY_NUMERIC = 99;

    byte getId();

    /** copy() */
    Tag m_6426_();
}
