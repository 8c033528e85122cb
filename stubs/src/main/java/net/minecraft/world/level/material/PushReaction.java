// Stand-in for net.minecraft.world.level.material.PushReaction (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.material;

/** What a piston does to a block. */
public enum PushReaction {
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY;
}
