// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;

/** A server player's end of the connection; without a client joined it keeps what it is sent. */
public class ServerGamePacketListenerImpl {
    /** connection */
    public Connection f_9742_;
    /**
     * This stub only keeps the packet; Minecraft's send writes it to the connection.
     */
    public final List<Packet<?>> sent = new ArrayList<>();

    protected ServerGamePacketListenerImpl() {}

    /** send(packet) */
    public void m_9829_(Packet<?> packet) { sent.add(packet); }
}
