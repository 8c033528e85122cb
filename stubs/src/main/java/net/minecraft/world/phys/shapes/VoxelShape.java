// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys.shapes;



public abstract class VoxelShape {
    protected VoxelShape() {}
}
