// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;

public class ClientPacketListener implements ClientGamePacketListener {
    protected ClientPacketListener() {}
    public void m_104955_(Packet<?> a0) {}
}
