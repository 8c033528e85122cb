// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;



public class SoundType {
  public static final SoundType f_56739_ = null;
  public static final SoundType f_56742_ = null;
  public static final SoundType f_56743_ = null;
    protected SoundType() {}
}
