// Stand-in for net.minecraft.world.InteractionHand (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

/** A hand. */
public enum InteractionHand {
    MAIN_HAND, OFF_HAND;
}
