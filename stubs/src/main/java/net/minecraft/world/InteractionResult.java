// Stand-in for net.minecraft.world.InteractionResult (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

/** The result of a use. */
public enum InteractionResult {
    SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL;

    /** consumesAction() */
    public boolean m_19077_() { return this == SUCCESS || this == CONSUME || this == CONSUME_PARTIAL; }

    /** shouldSwing() */
    public boolean m_19080_() { return this == SUCCESS; }

    /** sidedSuccess(clientSide): SUCCESS on the client, CONSUME on the server. */
    public static InteractionResult m_19078_(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
