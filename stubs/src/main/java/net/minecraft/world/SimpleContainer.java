// Stand-in for net.minecraft.world.SimpleContainer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    protected SimpleContainer() {}
    public SimpleContainer(int a0) {}
    public void m_19164_(ContainerListener a0) {}
    public void m_6211_() {}
    public void m_6596_() {}
    public void m_6836_(int a0, ItemStack a1) {}
    public ItemStack m_8020_(int a0) { return null; }
}
