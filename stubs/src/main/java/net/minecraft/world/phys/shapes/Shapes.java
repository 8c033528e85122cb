// Stand-in for net.minecraft.world.phys.shapes.Shapes (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys.shapes;



public class Shapes {
    protected Shapes() {}
    public static VoxelShape m_83040_() { return null; }
    public static VoxelShape m_83144_() { return null; }
}
