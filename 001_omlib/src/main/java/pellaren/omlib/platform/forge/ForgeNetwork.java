/*
 * Implements Network with one Forge event channel per PacketType, named by the type's id and built
 * on each register call. C2S listeners drop packets that have no sending player, decode the rest
 * and queue the server handler as enqueued work. S2C listeners decode and queue a lookup in
 * clientHandlers, so a handler bound after registration is still found at dispatch. Sending
 * encodes the packet into a fresh buffer and builds a play-to-client packet on the type's id.
 */
package pellaren.omlib.platform.forge;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.event.EventNetworkChannel;

import pellaren.omlib.compat.network.NetworkCompat;
import pellaren.omlib.compat.network.PacketType;
import pellaren.omlib.platform.Network;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One event channel per packet type, named by the type's id. The client-only
 * S2C receiver binds its handlers through {@link #setClientHandler}.
 */
public final class ForgeNetwork implements Network {

    private static final Logger LOGGER = LoggerFactory.getLogger("omlib");
    /**
     * Both sides accept a peer that lacks the channel or reports exactly this version, and refuse
     * any other version.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Filled by channel(); canSend looks types up here, so a type that was never registered reads
     * as not sendable.
     */
    private final Map<PacketType<?>, EventNetworkChannel> channels = new ConcurrentHashMap<>();
    /**
     * Entries are stored as Consumer<?> and cast back in dispatchToClient; the generic signature
     * of setClientHandler keeps each handler matched to its packet type.
     */
    private final Map<PacketType<?>, Consumer<?>> clientHandlers = new ConcurrentHashMap<>();

    @Override
    public <T> void registerC2S(PacketType<T> type, NetworkCompat.ServerHandler<T> handler) {
        channel(type).addListener(event -> {
            NetworkEvent.Context context = event.getSource().get();
            ServerPlayer player = context.getSender();
            if (player != null) {
                // Decoding happens only once a sender is found; packets without one are still
                // marked handled, so they are consumed without effect.
                T packet = type.decode(event.getPayload());
                context.enqueueWork(() -> handler.handle(packet, player));
            }
            context.setPacketHandled(true);
        });
    }

    @Override
    public <T> void registerS2C(PacketType<T> type) {
        channel(type).addListener(event -> {
            NetworkEvent.Context context = event.getSource().get();
            T packet = type.decode(event.getPayload());
            // The handler lookup runs inside the queued work rather than here, so it sees
            // clientHandlers as they are when the work executes.
            context.enqueueWork(() -> dispatchToClient(type, packet));
            context.setPacketHandled(true);
        });
    }

    @Override
    public boolean canSend(ServerPlayer player, PacketType<?> type) {
        EventNetworkChannel channel = channels.get(type);
        // False for a type that was never registered here; otherwise the channel's isRemotePresent
        // decides.
        return channel != null && channel.isRemotePresent(player.f_8906_.f_9742_);
    }

    @Override
    public <T> void sendToPlayer(ServerPlayer player, PacketType<T> type, T packet) {
        // Sends without consulting canSend, so callers that need that check call it first.
        player.f_8906_.m_9829_(packet(NetworkDirection.PLAY_TO_CLIENT, type, packet));
    }

    /**
     * Binds the client-only receiver for a packet registered with
     * {@link #registerS2C}.
     */
    public <T> void setClientHandler(PacketType<T> type, Consumer<T> handler) {
        clientHandlers.put(type, handler);
    }

    /**
     * Builds a wire packet for {@code direction}.
     */
    public static <T> Packet<?> packet(NetworkDirection direction, PacketType<T> type, T packet) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        type.encode(buf, packet);
        // The buffer is paired with index 0 and handed to buildPacket, which addresses the channel
        // named by type.id().
        return direction.buildPacket(Pair.of(buf, 0), type.id()).getThis();
    }

    private EventNetworkChannel channel(PacketType<?> type) {
        // Each call builds a channel under type.id() and overwrites the map entry, so each type
        // goes through one register call.
        EventNetworkChannel channel = NetworkRegistry.ChannelBuilder.named(type.id())
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(NetworkRegistry.acceptMissingOr(PROTOCOL_VERSION))
            .serverAcceptedVersions(NetworkRegistry.acceptMissingOr(PROTOCOL_VERSION))
            .eventNetworkChannel();
        channels.put(type, channel);
        return channel;
    }

    @SuppressWarnings("unchecked")
    private <T> void dispatchToClient(PacketType<T> type, T packet) {
        Consumer<T> handler = (Consumer<T>) clientHandlers.get(type);
        if (handler == null) {
            // A packet that arrives before setClientHandler has bound its type is logged and
            // dropped, not kept for later.
            LOGGER.warn("No client handler for packet {}, dropped", type.id());
            return;
        }
        handler.accept(packet);
    }
}
