// Stand-in for net.minecraft.world.item.enchantment.Enchantments (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item.enchantment;



public class Enchantments {
  public static final Enchantment f_44982_ = null;
    protected Enchantments() {}
}
