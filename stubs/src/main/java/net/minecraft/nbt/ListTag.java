// Stand-in for net.minecraft.nbt.ListTag (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.nbt;



public class ListTag extends CollectionTag<Tag> {
    public ListTag() {}
    public Tag get(int i) { return null; }
    public boolean add(Tag a0) { return false; }
    public CompoundTag m_128728_(int a0) { return null; }
    public int size() { return 0; }
}
