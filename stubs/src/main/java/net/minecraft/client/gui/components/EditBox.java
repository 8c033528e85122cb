// Stand-in for net.minecraft.client.gui.components.EditBox (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.client.gui.Font;
import org.lwjgl.glfw.GLFW;

/** A one-line text field: typed characters go in at the cursor while it is focused, up to the maximum length. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private int cursor;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    /** setValue(value) */
    public void m_94144_(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        cursor = this.value.length();
    }

    /** getValue() */
    public String m_94155_() { return value; }

    /** setMaxLength(max) */
    public void m_94199_(int max) {
        maxLength = max;
        if (value.length() > max) {
            m_94144_(value);
        }
    }

    /** insertText(text) */
    public void m_94164_(String text) {
        String inserted = text.substring(0, Math.min(text.length(), maxLength - value.length()));
        value = value.substring(0, cursor) + inserted + value.substring(cursor);
        cursor += inserted.length();
    }

    public boolean m_5534_(char c, int modifiers) {
        // The game's allowed chat characters: not a control character and not the section sign.
        if (!f_93624_ || !m_93696_() || c < ' ' || c == 127 || c == '\u00a7') {
            return false;
        }
        m_94164_(Character.toString(c));
        return true;
    }

    /**
     * This stub handles only Backspace, Left and Right, while Minecraft's box also handles Delete,
     * Home, End, selection and clipboard shortcuts.
     */
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (!f_93624_ || !m_93696_()) {
            return false;
        }
        switch (key) {
            case GLFW.GLFW_KEY_BACKSPACE -> {
                if (cursor > 0) {
                    value = value.substring(0, cursor - 1) + value.substring(cursor);
                    cursor--;
                }
            }
            case GLFW.GLFW_KEY_LEFT -> cursor = Math.max(0, cursor - 1);
            case GLFW.GLFW_KEY_RIGHT -> cursor = Math.min(value.length(), cursor + 1);
            default -> {
                return false;
            }
        }
        return true;
    }

    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
}
