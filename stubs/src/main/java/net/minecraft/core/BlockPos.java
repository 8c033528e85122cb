// Stand-in for net.minecraft.core.BlockPos (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;



public class BlockPos extends Vec3i {
  public static final BlockPos f_121853_ = null;
    protected BlockPos() {}
    public BlockPos(int a0, int a1, int a2) {}
    public BlockPos m_121945_(Direction a0) { return null; }
    public static BlockPos m_274446_(Position a0) { return null; }
    public BlockPos m_6630_(int a0) { return null; }
    public BlockPos m_7918_(int a0, int a1, int a2) { return null; }
}
