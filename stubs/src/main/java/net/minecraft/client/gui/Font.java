// Stand-in for net.minecraft.client.gui.Font (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import org.joml.Matrix4f;

import java.util.ArrayList;
import java.util.List;

/** Measures text at a fixed 6 pixels a character and a 9 pixel line; drawing draws nothing. */
public class Font {
    private static final int CHAR_WIDTH = 6;
    /** lineHeight */
    public final int f_92710_ = 9;
    /** Host: the texts drawn in batch (the labels drawn into the level), in order. */
    public final List<String> drawn = new ArrayList<>();

    public Font() {}

    /** width(text) */
    public int m_92895_(String text) { return text.length() * CHAR_WIDTH; }

    /** width(text) */
    public int m_92852_(FormattedText text) { return m_92895_(text.getString()); }

    /** drawInBatch(...): the x where the text ends */
    public int m_272077_(Component text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffers,
            Font.DisplayMode mode, int background, int light) {
        drawn.add(text.getString());
        return (int) x + m_92852_(text) + (shadow ? 1 : 0);
    }

    public enum DisplayMode {
        SEE_THROUGH;
    }
}
