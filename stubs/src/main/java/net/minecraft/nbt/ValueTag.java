// Stand-in for the value tags of net.minecraft.nbt (ByteTag … LongArrayTag, StringTag) (Minecraft): one plain class, not the real ones.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.Objects;

/** A number, string or array tag: its type id and its value. */
final class ValueTag implements Tag {
    final byte id;
    final Object value;

    ValueTag(byte id, Object value) {
        this.id = id;
        this.value = value;
    }

    boolean isNumber() {
        return id >= TAG_BYTE && id <= TAG_DOUBLE;
    }

    /** The number as a long; floating values are floored, like the real getAsInt. */
    long whole() {
        return value instanceof Float || value instanceof Double
                ? (long) Math.floor(((Number) value).doubleValue()) : ((Number) value).longValue();
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public ValueTag m_6426_() {
        return switch (id) {
            case TAG_BYTE_ARRAY -> new ValueTag(id, ((byte[]) value).clone());
            case TAG_INT_ARRAY -> new ValueTag(id, ((int[]) value).clone());
            case TAG_LONG_ARRAY -> new ValueTag(id, ((long[]) value).clone());
            default -> this;
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueTag t && t.id == id && Objects.deepEquals(t.value, value);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[] {value}) * 31 + id;
    }

    /**
     * Prints the bare value, without the SNBT suffixes such as 1b or 2.5f that Minecraft adds.
     */
    @Override
    public String toString() {
        return switch (id) {
            case TAG_STRING -> '"' + (String) value + '"';
            case TAG_BYTE_ARRAY -> Arrays.toString((byte[]) value);
            case TAG_INT_ARRAY -> Arrays.toString((int[]) value);
            case TAG_LONG_ARRAY -> Arrays.toString((long[]) value);
            default -> String.valueOf(value);
        };
    }
}
