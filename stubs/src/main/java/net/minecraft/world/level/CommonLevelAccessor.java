// Stand-in for net.minecraft.world.level.CommonLevelAccessor (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;



/**
 * Lacks the game's LevelSimulatedReader parent.
 */
public interface CommonLevelAccessor extends EntityGetter, LevelReader {

}
