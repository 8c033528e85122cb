// Stand-in for net.minecraft.client.gui.components.events.GuiEventListener (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components.events;



public interface GuiEventListener {
    default boolean m_6050_(double a0, double a1, double a2) { return false; }
    default boolean m_7933_(int a0, int a1, int a2) { return false; }
}
