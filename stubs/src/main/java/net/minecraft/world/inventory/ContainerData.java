// Stand-in for net.minecraft.world.inventory.ContainerData (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.inventory;

public interface ContainerData {
    /** get(index) */
    int m_6413_(int index);

    /** set(index, value) */
    void m_8050_(int index, int value);

    /** getCount() */
    int m_6499_();
}
