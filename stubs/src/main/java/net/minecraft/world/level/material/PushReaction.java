// Stand-in for net.minecraft.world.level.material.PushReaction (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.material;



public enum PushReaction {
    BLOCK;
}
