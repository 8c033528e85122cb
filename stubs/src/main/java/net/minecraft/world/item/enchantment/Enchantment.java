// Stand-in for net.minecraft.world.item.enchantment.Enchantment (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item.enchantment;



public abstract class Enchantment {
    protected Enchantment() {}
    public int m_6586_() { return 0; }
}
