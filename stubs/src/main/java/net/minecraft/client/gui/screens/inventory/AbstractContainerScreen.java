// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import java.util.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
  public final Component f_169604_ = null;
  public int f_97726_;
  public int f_97727_;
  public int f_97728_;
  public int f_97729_;
  public int f_97730_;
  public int f_97731_;
  public final T f_97732_ = null;
  public Slot f_97734_;
  public int f_97735_;
  public int f_97736_;
    protected AbstractContainerScreen() {}
    public AbstractContainerScreen(T a0, Inventory a1, Component a2) {}
    protected void m_181908_() {}
    protected void m_280072_(GuiGraphics a0, int a1, int a2) {}
    protected List<Component> m_280553_(ItemStack a0) { return null; }
    protected void m_280003_(GuiGraphics a0, int a1, int a2) {}
    protected void m_7286_(GuiGraphics a0, float a1, int a2, int a3) {}
}
