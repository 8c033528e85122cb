// Stand-in for net.minecraft.client.gui.components.events.AbstractContainerEventHandler (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components.events;

/**
 * Keeps no dragging state, unlike Minecraft's class.
 */
public abstract class AbstractContainerEventHandler implements ContainerEventHandler {
    private GuiEventListener focused;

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

    public void m_93692_(boolean focused) {}

    public boolean m_93696_() { return focused != null; }
}
