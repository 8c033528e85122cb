// Stand-in for net.minecraft.client.gui.components.Button (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    protected Button() {}
    public static Button.Builder m_253074_(Component a0, Button.OnPress a1) { return null; }
    public static class Builder {
        protected Builder() {}
        public Button.Builder m_252987_(int a0, int a1, int a2, int a3) { return null; }
        public Button m_253136_() { return null; }
        public Button.Builder m_257505_(Tooltip a0) { return null; }
    }
    public interface OnPress {
        void m_93750_(Button a0);
    }
}
