/*
 * Forge implementation of ClientNetwork over a shared ForgeNetwork. Handlers are stored on that
 * network per packet type. Outgoing packets are built by ForgeNetwork.packet for the
 * play-to-server direction and handed to the current connection.
 */
package pellaren.omlib.client.platform.forge;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraftforge.network.NetworkDirection;

import pellaren.omlib.client.platform.ClientNetwork;
import pellaren.omlib.compat.network.PacketType;
import pellaren.omlib.platform.forge.ForgeNetwork;

public final class ForgeClientNetwork implements ClientNetwork {

    private final ForgeNetwork network;

    public ForgeClientNetwork(ForgeNetwork network) {
        this.network = network;
    }

    @Override
    public <T> void registerHandler(PacketType<T> type, Consumer<T> handler) {
        network.setClientHandler(type, handler);
    }

    @Override
    public <T> void sendToServer(PacketType<T> type, T packet) {
        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        // When the connection call returns null, the packet is dropped without error.
        if (connection != null) {
            connection.m_104955_(ForgeNetwork.packet(NetworkDirection.PLAY_TO_SERVER, type, packet));
        }
    }
}
