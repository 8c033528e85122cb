// Stand-in for net.minecraft.client.gui.components.AbstractWidget (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.narration.NarratableEntry;

/** A box on the screen with a message: the left button clicks inside it while it is active and visible. */
public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    public int f_93618_;
    public int f_93619_;
    public boolean f_93623_ = true;
    /** visible */
    public boolean f_93624_ = true;
    private int x;
    private int y;
    private Component message;
    private boolean focused;
    private Tooltip tooltip;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (f_93624_) {
            // Only draws the widget, unlike Minecraft, which also updates the hovered state and
            // shows the tooltip set through setTooltip.
            m_87963_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** renderWidget(graphics, mouseX, mouseY, partialTick) */
    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    /** updateWidgetNarration(output) */
    protected void m_168797_(NarrationElementOutput output) {}

    /** getX() */
    public int m_252754_() { return x; }

    /** getY() */
    public int m_252907_() { return y; }

    /** setTooltip(tooltip) */
    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }

    /** setMessage(message) */
    public void m_93666_(Component message) { this.message = message; }

    /** getMessage() */
    public Component m_6035_() { return message; }

    public boolean m_93696_() { return focused; }

    public void m_93692_(boolean focused) { this.focused = focused; }

    /** onClick(x, y) */
    public void m_5716_(double x, double y) {}

    /** onRelease(x, y) */
    public void m_7691_(double x, double y) {}

    public boolean m_5953_(double mouseX, double mouseY) {
        return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0 && m_5953_(mouseX, mouseY)) {
            // No click sound is played, unlike Minecraft, which plays the button sound before
            // onClick.
            m_5716_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            m_7691_(mouseX, mouseY);
            return true;
        }
        return false;
    }
}
