// Stand-in for net.minecraft.network.chat.FormattedText (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.chat;



public interface FormattedText {

}
