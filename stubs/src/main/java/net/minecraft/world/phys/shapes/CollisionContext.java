// Stand-in for net.minecraft.world.phys.shapes.CollisionContext (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys.shapes;



public interface CollisionContext {

}
