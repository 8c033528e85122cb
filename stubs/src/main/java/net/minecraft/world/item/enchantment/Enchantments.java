// Stand-in for net.minecraft.world.item.enchantment.Enchantments (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

/** The vanilla enchantments the mods use. */
public class Enchantments {
    /** MOB_LOOTING */
    public static final Enchantment f_44982_ = new Enchantment(new ResourceLocation("minecraft", "looting"), 3) {};

    protected Enchantments() {}
}
