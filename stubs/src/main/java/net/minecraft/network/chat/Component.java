// Stand-in for net.minecraft.network.chat.Component (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message, FormattedText {
    static MutableComponent m_237110_(String a0, Object... a1) { return null; }
    static MutableComponent m_237113_(String a0) { return null; }
    static MutableComponent m_237115_(String a0) { return null; }
    static MutableComponent m_237119_() { return null; }
    default MutableComponent m_6881_() { return null; }
}
