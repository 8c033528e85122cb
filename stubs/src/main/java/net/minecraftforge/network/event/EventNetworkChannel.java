// Stand-in for net.minecraftforge.network.event.EventNetworkChannel (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraft.network.Connection;
import java.util.function.*;

/** A channel whose payloads are posted to its listeners. */
public class EventNetworkChannel {
    private final List<Consumer<NetworkEvent>> listeners = new ArrayList<>();

    public EventNetworkChannel() {}

    @SuppressWarnings("unchecked")
    public <T extends NetworkEvent> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<NetworkEvent>) listener);
    }

    /** Whether the other end of the connection has this channel: every connected client here runs the same mods. */
    public boolean isRemotePresent(Connection connection) {
        return NetworkRegistry.isConnected(connection);
    }

    /** Host: posts a payload event to every listener. */
    public void post(NetworkEvent event) {
        for (Consumer<NetworkEvent> listener : listeners) {
            listener.accept(event);
        }
    }
}
