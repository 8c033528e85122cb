package pellaren.omlib.platform;

import net.minecraft.server.level.ServerPlayer;

import pellaren.omlib.compat.network.NetworkCompat;
import pellaren.omlib.compat.network.PacketType;

/**
 * Networking that differs per loader.
 */
public interface Network {

    <T> void registerC2S(PacketType<T> type, NetworkCompat.ServerHandler<T> handler);

    /**
     * Registers a server-to-client packet; pair with the client-only
     * {@code ForgeNetwork.setClientHandler} on the client.
     */
    <T> void registerS2C(PacketType<T> type);

    /**
     * If an S2C packet can currently be sent to the player.
     */
    boolean canSend(ServerPlayer player, PacketType<?> type);

    /**
     * Sends an S2C packet to one player; the receiver must have called
     * {@code registerS2C} for the type.
     */
    <T> void sendToPlayer(ServerPlayer player, PacketType<T> type, T packet);
}
