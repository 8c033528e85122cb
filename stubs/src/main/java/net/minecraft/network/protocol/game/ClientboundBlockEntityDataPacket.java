// Stand-in for net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    protected ClientboundBlockEntityDataPacket() {}
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity a0) { return null; }
}
