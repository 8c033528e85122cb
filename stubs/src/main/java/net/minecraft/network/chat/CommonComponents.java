// Stand-in for net.minecraft.network.chat.CommonComponents (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.chat;

public class CommonComponents {
    /** EMPTY */
    public static final Component f_237098_ = Component.m_237119_();
    protected CommonComponents() {}
}
