// Stand-in for net.minecraft.world.item.Items (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;



public class Items {
  public static final Item f_42153_ = null;
  public static final Item f_42383_ = null;
  public static final Item f_42451_ = null;
  public static final Item f_42594_ = null;
  public static final Item f_42620_ = null;
  public static final Item f_42675_ = null;
    protected Items() {}
}
