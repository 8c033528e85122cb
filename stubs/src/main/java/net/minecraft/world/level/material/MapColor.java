// Stand-in for net.minecraft.world.level.material.MapColor (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.material;



public class MapColor {
  public static final MapColor f_283825_ = null;
  public static final MapColor f_283906_ = null;
  public static final MapColor f_283947_ = null;
    protected MapColor() {}
}
