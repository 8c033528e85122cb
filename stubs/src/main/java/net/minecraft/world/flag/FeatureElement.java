// Stand-in for net.minecraft.world.flag.FeatureElement (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.flag;



/**
 * Empty here, while the game's interface declares requiredFeatures() and isEnabled().
 */
public interface FeatureElement {

}
