// Stand-in for net.minecraft.client.gui.components.Button (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    private final Button.OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, Button.OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void m_5691_() { onPress.m_93750_(this); }

    /** builder(message, onPress) */
    public static Button.Builder m_253074_(Component message, Button.OnPress onPress) { return new Builder(message, onPress); }

    public static class Builder {
        private final Component message;
        private final Button.OnPress onPress;
        private Tooltip tooltip;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public Builder(Component message, Button.OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** bounds(x, y, width, height) */
        public Button.Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** tooltip(tooltip) */
        public Button.Builder m_257505_(Tooltip tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        /** build() */
        public Button m_253136_() {
            // Built with no narration supplier, unlike Minecraft, whose builder passes its default
            // narration to the constructor.
            Button button = new Button(x, y, width, height, message, onPress);
            button.m_257544_(tooltip);
            return button;
        }
    }

    public interface OnPress {
        /** onPress(button) */
        void m_93750_(Button button);
    }
}
