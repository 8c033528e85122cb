// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.core.NonNullList;
import java.util.*;

public abstract class AbstractContainerMenu {
  public final NonNullList<Slot> f_38839_ = null;
    protected AbstractContainerMenu() {}
    protected AbstractContainerMenu(MenuType<?> a0, int a1) {}
    public ItemStack m_142621_() { return null; }
    public void m_150399_(int a0, int a1, ClickType a2, Player a3) {}
    public void m_150416_(ContainerSynchronizer a0) {}
    public void m_182406_(int a0, int a1, ItemStack a2) {}
    public void m_182410_(int a0, List<ItemStack> a1, ItemStack a2) {}
    protected void m_38884_(ContainerData a0) {}
    protected Slot m_38897_(Slot a0) { return null; }
    protected boolean m_38903_(ItemStack a0, int a1, int a2, boolean a3) { return false; }
    public boolean m_6875_(Player a0) { return false; }
    public ItemStack m_7648_(Player a0, int a1) { return null; }
}
