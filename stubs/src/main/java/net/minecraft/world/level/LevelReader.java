// Stand-in for net.minecraft.world.level.LevelReader (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;



/**
 * Declares nothing, unlike Minecraft.
 */
public interface LevelReader extends BlockAndTintGetter, CollisionGetter, SignalGetter {

}
