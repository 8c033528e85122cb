/*
 * Builds packet types from an id, an encoder and a decoder, registers each one with the
 * loader-specific network returned by Platform.network(), and forwards send and can-send queries
 * to that network. The returned PacketType is the handle callers keep. Registration happens only
 * in registerC2S and registerS2C, so a type must come from one of them before it is passed to
 * canSend or sendToPlayer.
 */
package pellaren.omlib.compat.network;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

import pellaren.omlib.platform.Platform;

/**
 * Packet-type style networking resolved per loader so the same common code works
 * on every supported platform.
 */
public final class NetworkCompat {

    /**
     * Receives each decoded client-to-server message together with the server player it arrived
     * with.
     */
    @FunctionalInterface
    public interface ServerHandler<T> {
        void handle(T msg, ServerPlayer player);
    }

    private NetworkCompat() {}

    public static <T> PacketType<T> registerC2S(final ResourceLocation id,
            final BiConsumer<FriendlyByteBuf, T> encoder,
            final Function<FriendlyByteBuf, T> decoder,
            final ServerHandler<T> handler) {
        final PacketType<T> type = new PacketType<>(id, encoder, decoder);
        Platform.network().registerC2S(type, handler);
        return type;
    }

    public static <T> PacketType<T> registerS2C(final ResourceLocation id,
            final BiConsumer<FriendlyByteBuf, T> encoder,
            final Function<FriendlyByteBuf, T> decoder) {
        final PacketType<T> type = new PacketType<>(id, encoder, decoder);
        Platform.network().registerS2C(type);
        return type;
    }

    public static boolean canSend(final ServerPlayer player, final PacketType<?> type) {
        return Platform.network().canSend(player, type);
    }

    public static <T> void sendToPlayer(final ServerPlayer player, final PacketType<T> type, final T payload) {
        Platform.network().sendToPlayer(player, type, payload);
    }
}
