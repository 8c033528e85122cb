// Stand-in for net.minecraft.client.gui.components.AbstractSliderButton (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
  public double f_93577_;
    protected AbstractSliderButton() {}
    public AbstractSliderButton(int a0, int a1, int a2, int a3, Component a4, double a5) {}
    protected void m_5695_() {}
    protected void m_5697_() {}
}
