// Stand-in for net.minecraft.client.gui.components.EditBox (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.client.gui.Font;

public class EditBox extends AbstractWidget {
    protected EditBox() {}
    public EditBox(Font a0, int a1, int a2, int a3, int a4, Component a5) {}
    public void m_94144_(String a0) {}
    public String m_94155_() { return null; }
    public void m_94199_(int a0) {}
}
