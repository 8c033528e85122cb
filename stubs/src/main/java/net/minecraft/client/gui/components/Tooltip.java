// Stand-in for net.minecraft.client.gui.components.Tooltip (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    protected Tooltip() {}
    public static Tooltip m_257550_(Component a0) { return null; }
}
