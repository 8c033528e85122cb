// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state.properties;



public class BlockStateProperties {
  public static final DirectionProperty f_61372_ = null;
  public static final DirectionProperty f_61374_ = null;
  public static final BooleanProperty f_61443_ = null;
    protected BlockStateProperties() {}
}
