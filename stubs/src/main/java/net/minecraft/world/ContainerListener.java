// Stand-in for net.minecraft.world.ContainerListener (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;



public interface ContainerListener {
    void m_5757_(Container a0);
}
