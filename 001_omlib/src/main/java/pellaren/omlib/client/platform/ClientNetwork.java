/*
 * Client-side packet contract: register one handler per packet type, and send typed packets to the
 * server.
 */
package pellaren.omlib.client.platform;

import java.util.function.Consumer;

import pellaren.omlib.compat.network.PacketType;

public interface ClientNetwork {
    <T> void registerHandler(PacketType<T> type, Consumer<T> handler);

    <T> void sendToServer(PacketType<T> type, T packet);
}
