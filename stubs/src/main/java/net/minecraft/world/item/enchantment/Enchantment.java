// Stand-in for net.minecraft.world.item.enchantment.Enchantment (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

/** An enchantment: its id (as stored on stacks) and maximum level. */
public abstract class Enchantment {
    private final ResourceLocation id;
    private final int maxLevel;

    protected Enchantment(ResourceLocation id, int maxLevel) {
        this.id = id;
        this.maxLevel = maxLevel;
    }

    public ResourceLocation getId() { return id; }

    /** getMaxLevel() */
    public int m_6586_() { return maxLevel; }
}
