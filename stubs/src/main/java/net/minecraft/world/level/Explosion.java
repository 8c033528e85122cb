// Stand-in for net.minecraft.world.level.Explosion (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;



public class Explosion {
    protected Explosion() {}
}
