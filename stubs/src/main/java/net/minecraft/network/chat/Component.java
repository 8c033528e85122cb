// Stand-in for net.minecraft.network.chat.Component (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

/** Chat text: a literal or a translatable key, with appended siblings; getString() resolves keys in en_us. */
public interface Component extends Message, FormattedText {
    /** translatable(key, args...) */
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
    /** literal(text) */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }
    /** translatable(key) */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
    /** empty() */
    static MutableComponent m_237119_() { return m_237113_(""); }

    /** copy(): a mutable copy */
    MutableComponent m_6881_();
}
