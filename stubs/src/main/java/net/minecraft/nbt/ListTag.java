// Stand-in for net.minecraft.nbt.ListTag (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** A list of tags of one type; the type is set by the first element added. */
public class ListTag extends CollectionTag<Tag> {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public ListTag() {}

    public byte getId() { return TAG_LIST; }
    public byte getElementType() { return type; }
    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }

    public void add(int i, Tag tag) {
        list.add(i, checked(tag));
    }

    public Tag set(int i, Tag tag) {
        return list.set(i, checked(tag));
    }

    public Tag remove(int i) {
        Tag old = list.remove(i);
        if (list.isEmpty()) {
            type = 0;
        }
        return old;
    }

    /** getCompound(index): an empty compound when out of range or not a compound. */
    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        copy.type = type;
        list.forEach(t -> copy.list.add(t.m_6426_()));
        return copy;
    }

    private Tag checked(Tag tag) {
        if (type != 0 && tag.getId() != type) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
        }
        type = tag.getId();
        return tag;
    }
}
