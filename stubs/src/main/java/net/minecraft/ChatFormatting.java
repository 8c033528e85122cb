// Stand-in for net.minecraft.ChatFormatting (Mixin): plain compile-and-run replacement, not the real class.
package net.minecraft;

import net.minecraft.util.StringRepresentable;

public enum ChatFormatting implements StringRepresentable {
    AQUA, BLUE, DARK_GRAY, DARK_PURPLE, GOLD, GRAY, GREEN, ITALIC, RED, WHITE, YELLOW;
}
