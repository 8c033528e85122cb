// Stand-in for net.minecraft.world.flag.FeatureFlagSet (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.flag;



public class FeatureFlagSet {
    protected FeatureFlagSet() {}
}
