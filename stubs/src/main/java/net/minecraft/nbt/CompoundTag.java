// Stand-in for net.minecraft.nbt.CompoundTag (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.nbt;

import java.util.*;

/** A string-keyed map of tags; getters return 0, "", empty or a new tag when the key holds no fitting type. */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    public CompoundTag() {}

    public byte getId() { return TAG_COMPOUND; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    /**
     * Number, string and array values come back as one package-private tag class rather than the
     * game's typed classes such as IntTag or StringTag, so tell them apart by getId.
     */
    public Tag get(String key) { return tags.get(key); }

    public byte getTagType(String key) {
        Tag tag = tags.get(key);
        return tag == null ? TAG_END : tag.getId();
    }

    /** put(key, tag): returns the tag replaced. */
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, Objects.requireNonNull(tag)); }
    public void putByte(String key, byte v) { value(key, TAG_BYTE, v); }
    public void m_128405_(String key, int v) { value(key, TAG_INT, v); }
    public void m_128356_(String key, long v) { value(key, TAG_LONG, v); }
    public void m_128350_(String key, float v) { value(key, TAG_FLOAT, v); }
    public void m_128347_(String key, double v) { value(key, TAG_DOUBLE, v); }
    public void m_128359_(String key, String v) { value(key, TAG_STRING, Objects.requireNonNull(v)); }
    public void m_128379_(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }

    /** putUUID: four ints, most significant first. */
    public void m_128362_(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        value(key, TAG_INT_ARRAY, new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    /** hasUUID */
    public boolean m_128403_(String key) {
        return getTagType(key) == TAG_INT_ARRAY && ((int[]) ((ValueTag) tags.get(key)).value).length == 4;
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        if (!m_128403_(key)) {
            throw new IllegalArgumentException("Expected UUID-Tag to be of type int array with length 4");
        }
        int[] a = m_128465_(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    /** contains(key, type): type 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        int t = getTagType(key);
        return t == type || type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE;
    }

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public byte getByte(String key) { return (byte) whole(key); }
    public int m_128451_(String key) { return (int) whole(key); }
    public long m_128454_(String key) { return whole(key); }
    public float m_128457_(String key) { return m_128425_(key, TAG_ANY_NUMERIC) ? ((Number) ((ValueTag) tags.get(key)).value).floatValue() : 0; }
    public double m_128459_(String key) { return m_128425_(key, TAG_ANY_NUMERIC) ? ((Number) ((ValueTag) tags.get(key)).value).doubleValue() : 0; }
    public boolean m_128471_(String key) { return getByte(key) != 0; }
    public String m_128461_(String key) { return m_128425_(key, TAG_STRING) ? (String) ((ValueTag) tags.get(key)).value : ""; }
    public int[] m_128465_(String key) { return m_128425_(key, TAG_INT_ARRAY) ? (int[]) ((ValueTag) tags.get(key)).value : new int[0]; }
    public long[] m_128467_(String key) { return m_128425_(key, TAG_LONG_ARRAY) ? (long[]) ((ValueTag) tags.get(key)).value : new long[0]; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** getList(key, elementType): empty unless the list is empty or holds that type. */
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
    }

    public boolean m_128456_() { return tags.isEmpty(); }
    public void m_128473_(String key) { tags.remove(key); }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    private void value(String key, byte type, Object v) {
        tags.put(key, new ValueTag(type, v));
    }

    private long whole(String key) {
        return m_128425_(key, TAG_ANY_NUMERIC) ? ((ValueTag) tags.get(key)).whole() : 0;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override
    public int hashCode() { return tags.hashCode(); }
    /**
     * Prints the map sorted by key in Java map form, such as {key=value}, not the game's SNBT text
     * such as {key:1b}.
     */
    @Override
    public String toString() { return new TreeMap<>(tags).toString(); }
}
