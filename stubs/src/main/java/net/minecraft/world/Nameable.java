// Stand-in for net.minecraft.world.Nameable (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/** Something with a name. */
public interface Nameable {
    /** getName() */
    Component m_7755_();

    /** getDisplayName() */
    default Component m_5446_() { return m_7755_(); }
}
