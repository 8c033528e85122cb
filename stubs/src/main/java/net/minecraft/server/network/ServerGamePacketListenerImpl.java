// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.Connection;

public class ServerGamePacketListenerImpl {
  public Connection f_9742_;
    protected ServerGamePacketListenerImpl() {}
    public void m_9829_(Packet<?> a0) {}
}
