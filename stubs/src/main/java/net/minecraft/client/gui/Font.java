// Stand-in for net.minecraft.client.gui.Font (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import org.joml.Matrix4f;

public class Font {
    public final int f_92710_ = 9;
    protected Font() {}
    public int m_272077_(Component a0, float a1, float a2, int a3, boolean a4, Matrix4f a5, MultiBufferSource a6, Font.DisplayMode a7, int a8, int a9) { return 0; }
    public int m_92852_(FormattedText a0) { return 0; }
    public int m_92895_(String a0) { return 0; }
    public enum DisplayMode {
        SEE_THROUGH;
    }
}
