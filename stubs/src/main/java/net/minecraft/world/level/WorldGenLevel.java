// Stand-in for net.minecraft.world.level.WorldGenLevel (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;



/**
 * Declares nothing, unlike Minecraft.
 */
public interface WorldGenLevel extends ServerLevelAccessor {

}
