// Stand-in for net.minecraft.client.gui.components.Tooltip (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    private final Component message;

    private Tooltip(Component message) {
        this.message = message;
    }

    /** create(message) */
    public static Tooltip m_257550_(Component message) { return new Tooltip(message); }
}
