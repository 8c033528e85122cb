// Stand-in for net.minecraft.client.gui.components.AbstractSliderButton (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/** A slider over [0, 1]: a click sets the value from the mouse x, the arrow keys step it. */
public abstract class AbstractSliderButton extends AbstractWidget {
    public double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    /** updateMessage() */
    protected abstract void m_5695_();

    /** applyValue() */
    protected abstract void m_5697_();

    public void m_5716_(double x, double y) { setValueFromMouse(x); }

    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == GLFW.GLFW_KEY_LEFT || key == GLFW.GLFW_KEY_RIGHT) {
            setValue(f_93577_ + (key == GLFW.GLFW_KEY_LEFT ? -1.0 : 1.0) / (f_93618_ - 8));
            return true;
        }
        return false;
    }

    private void setValueFromMouse(double mouseX) {
        // The knob is 8 wide, so its centre runs from x + 4 to x + width - 4.
        setValue((mouseX - (m_252754_() + 4)) / (f_93618_ - 8));
    }

    private void setValue(double value) {
        double old = f_93577_;
        f_93577_ = Math.max(0.0, Math.min(1.0, value));
        if (old != f_93577_) {
            m_5697_();
        }
        m_5695_();
    }

    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
}
