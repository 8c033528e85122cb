// Stand-in for net.minecraft.world.Clearable (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;



public interface Clearable {
    default void m_6211_() {}
}
