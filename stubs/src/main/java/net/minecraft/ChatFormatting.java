// Stand-in for net.minecraft.ChatFormatting (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft;

import net.minecraft.util.StringRepresentable;
import java.util.Locale;

/** Text colours and formats, in the real order, with their codes and colours. */
public enum ChatFormatting implements StringRepresentable {
    /**
     * A subset, so ordinals differ from the real enum.
     */
    DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA), DARK_GRAY('8', 0x555555),
    BLUE('9', 0x5555FF), GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF), RED('c', 0xFF5555),
    YELLOW('e', 0xFFFF55), WHITE('f', 0xFFFFFF), ITALIC('o', null);

    private final char code;
    private final Integer color;

    ChatFormatting(char code, Integer color) {
        this.code = code;
        this.color = color;
    }

    public boolean isColor() { return color != null; }
    public Integer getColor() { return color; }
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }

    @Override
    public String toString() { return "\u00a7" + code; }
}
