/*
 * Pairs a packet id with the functions that write a payload to a buffer and read one back. Because
 * encode and decode only call those functions, the two must agree on field order for a payload to
 * round-trip.
 */
package pellaren.omlib.compat.network;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/** A packet id together with its encoder and decoder. */
public final class PacketType<T> {

    private final ResourceLocation id;
    private final BiConsumer<FriendlyByteBuf, T> encoder;
    private final Function<FriendlyByteBuf, T> decoder;

    /**
     * Package-private, so instances can only be created by code in this package, such as
     * NetworkCompat's register methods.
     */
    PacketType(final ResourceLocation id, final BiConsumer<FriendlyByteBuf, T> encoder,
            final Function<FriendlyByteBuf, T> decoder) {
        this.id = id;
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public ResourceLocation id() {
        return id;
    }

    public void encode(final FriendlyByteBuf buf, final T payload) {
        encoder.accept(buf, payload);
    }

    public T decode(final FriendlyByteBuf buf) {
        return decoder.apply(buf);
    }
}
