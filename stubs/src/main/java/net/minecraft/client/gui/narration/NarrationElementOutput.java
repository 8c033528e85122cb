// Stand-in for net.minecraft.client.gui.narration.NarrationElementOutput (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
    /**
     * This stub discards the text, while Minecraft's output records it.
     */
    default void m_169146_(NarratedElementType a0, Component a1) {}
}
