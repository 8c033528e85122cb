// Stand-in for net.minecraft.client.gui.components.AbstractWidget (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
  public int f_93618_;
  public int f_93619_;
  public boolean f_93623_;
    protected AbstractWidget() {}
    public AbstractWidget(int a0, int a1, int a2, int a3, Component a4) {}
    public int m_252754_() { return 0; }
    public int m_252907_() { return 0; }
    public void m_257544_(Tooltip a0) {}
    public boolean m_5953_(double a0, double a1) { return false; }
    public void m_7691_(double a0, double a1) {}
    public void m_93666_(Component a0) {}
    public boolean m_93696_() { return false; }
    protected void m_168797_(NarrationElementOutput a0) {}
    public void m_5716_(double a0, double a1) {}
    protected void m_87963_(GuiGraphics a0, int a1, int a2, float a3) {}
}
