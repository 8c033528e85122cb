// Stand-in for net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** The ids of entities gone from the server's level. */
public class ClientboundRemoveEntitiesPacket implements Packet<ClientGamePacketListener> {
    private final int[] ids;

    /**
     * Kept uncopied; the game copies the ids.
     */
    public ClientboundRemoveEntitiesPacket(int... ids) {
        this.ids = ids;
    }

    public int[] getEntityIds() { return ids; }
}
