// Stand-in for net.minecraft.world.Clearable (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

/** Something whose content can be cleared. */
public interface Clearable {
    /** clearContent() */
    void m_6211_();
}
