// Stand-in for net.minecraftforge.network.NetworkRegistry (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.event.EventNetworkChannel;
import java.util.function.*;

public class NetworkRegistry {
    protected NetworkRegistry() {}
    public static Predicate<String> acceptMissingOr(String a0) { return null; }
    public static class ChannelBuilder {
        protected ChannelBuilder() {}
        public NetworkRegistry.ChannelBuilder clientAcceptedVersions(Predicate<String> a0) { return null; }
        public EventNetworkChannel eventNetworkChannel() { return null; }
        public static NetworkRegistry.ChannelBuilder named(ResourceLocation a0) { return null; }
        public NetworkRegistry.ChannelBuilder networkProtocolVersion(Supplier<String> a0) { return null; }
        public NetworkRegistry.ChannelBuilder serverAcceptedVersions(Predicate<String> a0) { return null; }
    }
}
