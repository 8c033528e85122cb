// Stand-in for net.minecraft.client.gui.components.events.AbstractContainerEventHandler (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components.events;

public abstract class AbstractContainerEventHandler implements ContainerEventHandler {
    private GuiEventListener focused;
    private boolean dragging;

    public GuiEventListener m_7222_() { return focused; }

    public void m_7522_(GuiEventListener child) {
        if (focused != null) {
            focused.m_93692_(false);
        }
        if (child != null) {
            child.m_93692_(true);
        }
        focused = child;
    }

    public void m_7897_(boolean dragging) { this.dragging = dragging; }

    public boolean m_7282_() { return dragging; }

    public void m_93692_(boolean focused) {}

    public boolean m_93696_() { return focused != null; }
}
