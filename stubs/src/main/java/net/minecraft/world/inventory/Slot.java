// Stand-in for net.minecraft.world.inventory.Slot (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

public class Slot {
  public final Container f_40218_ = null;
  public int f_40219_;
  public final int f_40220_ = 0;
  public final int f_40221_ = 0;
    protected Slot() {}
    public Slot(Container a0, int a1, int a2, int a3) {}
    public ItemStack m_150647_(int a0, int a1, Player a2) { return null; }
    public ItemStack m_150659_(ItemStack a0) { return null; }
    public int m_150661_() { return 0; }
    public void m_269060_(ItemStack a0) {}
    public void m_5852_(ItemStack a0) {}
    public boolean m_5857_(ItemStack a0) { return false; }
    public int m_5866_(ItemStack a0) { return 0; }
    public ItemStack m_6201_(int a0) { return null; }
    public void m_6654_() {}
    public boolean m_6657_() { return false; }
    public boolean m_6659_() { return false; }
    public ItemStack m_7993_() { return null; }
    public boolean m_8010_(Player a0) { return false; }
    public int m_6641_() { return 0; }
}
