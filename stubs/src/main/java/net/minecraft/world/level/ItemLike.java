// Stand-in for net.minecraft.world.level.ItemLike (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Anything that stands for an item. */
public interface ItemLike {
    /** asItem() */
    Item m_5456_();
}
