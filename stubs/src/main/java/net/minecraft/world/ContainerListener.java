// Stand-in for net.minecraft.world.ContainerListener (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

/** Told when a simple container changes. */
public interface ContainerListener {
    /** containerChanged(container) */
    void m_5757_(Container container);
}
