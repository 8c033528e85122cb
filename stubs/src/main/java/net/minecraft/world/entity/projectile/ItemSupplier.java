// Stand-in for net.minecraft.world.entity.projectile.ItemSupplier (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

/** An entity drawn as an item. */
public interface ItemSupplier {
    /** getItem() */
    ItemStack m_7846_();
}
