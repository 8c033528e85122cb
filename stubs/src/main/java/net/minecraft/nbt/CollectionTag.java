// Stand-in for net.minecraft.nbt.CollectionTag (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.nbt;

import java.util.*;

public abstract class CollectionTag<T extends Tag> extends AbstractList<T> implements Tag {
    protected CollectionTag() {}
}
