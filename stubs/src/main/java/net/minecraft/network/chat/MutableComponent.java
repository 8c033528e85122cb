// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    protected MutableComponent() {}
    public MutableComponent m_130940_(ChatFormatting a0) { return null; }
    public MutableComponent m_130944_(ChatFormatting... a0) { return null; }
    public MutableComponent m_130946_(String a0) { return null; }
    public MutableComponent m_7220_(Component a0) { return null; }
}
