// Stand-in for net.minecraft.client.gui.components.events.ContainerEventHandler (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components.events;

import java.util.List;
import java.util.Optional;

/** Routes input to its children: clicks and scrolls to the child under the mouse, keys and typing to the focused one. */
public interface ContainerEventHandler extends GuiEventListener {
    /** children() */
    List<? extends GuiEventListener> m_6702_();

    /** getFocused() */
    GuiEventListener m_7222_();

    /** setFocused(child) */
    void m_7522_(GuiEventListener child);

    /** getChildAt(x, y) */
    default Optional<GuiEventListener> m_94729_(double x, double y) {
        for (GuiEventListener child : m_6702_()) {
            if (child.m_5953_(x, y)) {
                return Optional.of(child);
            }
        }
        return Optional.empty();
    }

    /**
     * This stub keeps no dragging state, while Minecraft starts dragging on a left click and stops
     * it on release.
     */
    @Override
    default boolean m_6375_(double x, double y, int button) {
        // A copy: a click may rebuild the widgets.
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child.m_6375_(x, y, button)) {
                m_7522_(child);
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean m_6348_(double x, double y, int button) {
        return m_94729_(x, y).filter(child -> child.m_6348_(x, y, button)).isPresent();
    }

    @Override
    default boolean m_6050_(double x, double y, double delta) {
        return m_94729_(x, y).filter(child -> child.m_6050_(x, y, delta)).isPresent();
    }

    @Override
    default boolean m_7933_(int key, int scanCode, int modifiers) {
        return m_7222_() != null && m_7222_().m_7933_(key, scanCode, modifiers);
    }

    @Override
    default boolean m_5534_(char c, int modifiers) {
        return m_7222_() != null && m_7222_().m_5534_(c, modifiers);
    }
}
