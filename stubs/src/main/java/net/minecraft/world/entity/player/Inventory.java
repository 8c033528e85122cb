// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;

public class Inventory implements Container, Nameable {
  public final Player f_35978_ = null;
    protected Inventory() {}
    public static int m_36059_() { return 0; }
    public void m_6836_(int a0, ItemStack a1) {}
    public ItemStack m_8020_(int a0) { return null; }
}
