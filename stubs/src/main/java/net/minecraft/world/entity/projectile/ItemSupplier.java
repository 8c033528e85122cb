// Stand-in for net.minecraft.world.entity.projectile.ItemSupplier (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
    default ItemStack m_7846_() { return null; }
}
