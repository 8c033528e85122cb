// Stand-in for net.minecraft.world.level.ServerLevelAccessor (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;



/**
 * Declares nothing, unlike Minecraft.
 */
public interface ServerLevelAccessor extends LevelAccessor {

}
