// Stand-in for net.minecraft.client.gui.components.Renderable (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface Renderable {
    default void m_88315_(GuiGraphics a0, int a1, int a2, float a3) {}
}
