// Stand-in for net.minecraftforge.network.NetworkRegistry (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.event.EventNetworkChannel;
import java.util.function.*;

/** The channels by name. Client and server run in one JVM with the same mods, so versions always agree. */
public class NetworkRegistry {
    /** The version a side reports for a channel it does not have. */
    private static final String ABSENT = "ABSENT \uD83E\uDD14";
    private static final Map<ResourceLocation, EventNetworkChannel> CHANNELS = new HashMap<>();
    private static final Set<Connection> CONNECTED = new HashSet<>();

    protected NetworkRegistry() {}

    public static Predicate<String> acceptMissingOr(String version) {
        return ((Predicate<String>) version::equals).or(ABSENT::equals);
    }

    /** Host: hands a payload event to its channel; a channel nobody registered drops it. */
    static void deliver(ResourceLocation name, NetworkEvent event) {
        EventNetworkChannel channel = CHANNELS.get(name);
        if (channel != null) {
            channel.post(event);
        }
    }

    /** Host: marks a connection whose client end joined (and so has every channel), or left. */
    public static void setConnected(Connection connection, boolean connected) {
        if (connected) {
            CONNECTED.add(connection);
        } else {
            CONNECTED.remove(connection);
        }
    }

    /** Host: whether the far end of a connection has the channels (the same mods run on both ends here). */
    public static boolean isConnected(Connection connection) {
        return CONNECTED.contains(connection);
    }

    public static class ChannelBuilder {
        private final ResourceLocation name;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static NetworkRegistry.ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

        /**
         * The version and both acceptance predicates are ignored in this stub; Forge compares them
         * on connection and can refuse a mismatched end.
         */
        public NetworkRegistry.ChannelBuilder networkProtocolVersion(Supplier<String> version) { return this; }

        public NetworkRegistry.ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { return this; }

        public NetworkRegistry.ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { return this; }

        public EventNetworkChannel eventNetworkChannel() {
            if (CHANNELS.containsKey(name)) {
                throw new IllegalArgumentException("Network channel " + name + " already registered");
            }
            EventNetworkChannel channel = new EventNetworkChannel();
            CHANNELS.put(name, channel);
            return channel;
        }
    }
}
