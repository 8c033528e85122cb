// Stand-in for net.minecraft.network.chat.FormattedText (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.chat;

/** Text that can be read as a plain string. */
public interface FormattedText {
    String getString();
}
