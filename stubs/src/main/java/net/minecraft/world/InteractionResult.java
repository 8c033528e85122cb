// Stand-in for net.minecraft.world.InteractionResult (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;



public enum InteractionResult {
    CONSUME, PASS, SUCCESS;
    public static InteractionResult m_19078_(boolean a0) { return null; }
}
