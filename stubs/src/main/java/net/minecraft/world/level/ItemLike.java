// Stand-in for net.minecraft.world.level.ItemLike (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    default Item m_5456_() { return null; }
}
