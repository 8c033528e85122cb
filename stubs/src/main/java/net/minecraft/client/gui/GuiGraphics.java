// Stand-in for net.minecraft.client.gui.GuiGraphics (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.util.FormattedCharSequence;
import java.util.*;

/**
 * Takes 2D drawing calls and draws nothing; keeps the pose stack, string draws answer where the text ends, and the
 * texts drawn (strings, tooltip lines, item counts) are kept in order for the host.
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    /** Host: the texts drawn this frame, in order. */
    public final List<String> drawn = new ArrayList<>();

    public GuiGraphics() {}

    /** pose() */
    public PoseStack m_280168_() { return pose; }

    /** drawString(font, text, x, y, color, shadow) */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(text);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    /** drawString(font, text, x, y, color, shadow) */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add(text.getString());
        return x + font.m_92852_(text) + (shadow ? 1 : 0);
    }

    /** blit(texture, x, y, u, v, width, height) */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    /** renderTooltip(font, lines, x, y) */
    public void m_280245_(Font font, List<? extends FormattedCharSequence> lines, int x, int y) {}

    /** renderTooltip(font, text, x, y) */
    public void m_280557_(Font font, Component text, int x, int y) { drawn.add(text.getString()); }

    /** renderComponentTooltip(font, lines, x, y) */
    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        lines.forEach(line -> drawn.add(line.getString()));
    }

    /** renderItem(stack, x, y) */
    public void m_280480_(ItemStack stack, int x, int y) {}

    /** renderItemDecorations(font, stack, x, y, countText): the count is drawn unless it is 1 (or countText given) */
    public void m_280302_(Font font, ItemStack stack, int x, int y, String countText) {
        String count = countText != null ? countText : stack.m_41613_() == 1 ? "" : String.valueOf(stack.m_41613_());
        if (!stack.m_41619_() && !count.isEmpty()) {
            drawn.add(count);
        }
    }

    /** fill(x1, y1, x2, y2, color) */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}

    /** enableScissor(x1, y1, x2, y2) */
    public void m_280588_(int x1, int y1, int x2, int y2) {}

    /** disableScissor() */
    public void m_280618_() {}
}
