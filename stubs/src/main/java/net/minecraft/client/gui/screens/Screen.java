// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
  public final Component f_96539_ = null;
  public Minecraft f_96541_;
  public int f_96543_;
  public int f_96544_;
  public Font f_96547_;
    protected Screen() {}
    protected Screen(Component a0) {}
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T a0) { return null; }
    protected void m_232761_() {}
    public void m_280273_(GuiGraphics a0) {}
    public void m_7379_() {}
    protected void m_7856_() {}
    public void m_7861_() {}
    public boolean m_7933_(int a0, int a1, int a2) { return false; }
    public void m_86600_() {}
    public void m_88315_(GuiGraphics a0, int a1, int a2, float a3) {}
    public static boolean m_96638_() { return false; }
    public boolean m_7043_() { return false; }
}
