// Stand-in for net.minecraft.client.gui.components.events.GuiEventListener (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    /** mouseClicked(x, y, button) */
    default boolean m_6375_(double x, double y, int button) { return false; }

    /** mouseReleased(x, y, button) */
    default boolean m_6348_(double x, double y, int button) { return false; }

    /** mouseScrolled(x, y, delta) */
    default boolean m_6050_(double x, double y, double delta) { return false; }

    /** keyPressed(key, scanCode, modifiers) */
    default boolean m_7933_(int key, int scanCode, int modifiers) { return false; }

    /** charTyped(c, modifiers) */
    default boolean m_5534_(char c, int modifiers) { return false; }

    /** isMouseOver(x, y) */
    default boolean m_5953_(double x, double y) { return false; }

    /** setFocused(focused) */
    void m_93692_(boolean focused);

    /** isFocused() */
    boolean m_93696_();
}
