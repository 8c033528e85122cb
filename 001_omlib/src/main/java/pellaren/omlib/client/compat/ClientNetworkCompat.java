package pellaren.omlib.client.compat;

import java.util.function.Consumer;

import pellaren.omlib.client.platform.ClientPlatform;
import pellaren.omlib.compat.network.PacketType;

/**
 * Client networking through the loader's mechanism.
 */
public final class ClientNetworkCompat {

	private ClientNetworkCompat() {
	}

	/**
	 * Registers the client-side handler for a packet type.
	 */
	public static <T> void registerHandler(final PacketType<T> type, final Consumer<T> handler) {
		// Handler registration goes through the loader platform, so registering twice for a type
		// depends on that platform.
		ClientPlatform.network().registerHandler(type, handler);
	}

	/**
	 * Sends a packet from the client to the server.
	 */
	public static <T> void sendToServer(final PacketType<T> type, final T packet) {
		// Only usable on the client while connected to a server.
		ClientPlatform.network().sendToServer(type, packet);
	}
}
