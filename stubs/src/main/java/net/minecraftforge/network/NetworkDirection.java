// Stand-in for net.minecraftforge.network.NetworkDirection (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import org.apache.commons.lang3.tuple.Pair;

public enum NetworkDirection {
    PLAY_TO_CLIENT, PLAY_TO_SERVER;

    /** Wraps a channel's payload into the custom-payload packet of this direction. */
    @SuppressWarnings("unchecked")
    public <T extends Packet<?>> ICustomPacket<T> buildPacket(Pair<FriendlyByteBuf, Integer> payload, ResourceLocation channel) {
        // Drops the payload's Integer index, which Forge sets on the packet.
        return (ICustomPacket<T>) new Payload(this, channel, payload.getLeft());
    }

    /** Host: the custom-payload packet (the game's two, one class here) carrying a channel's bytes. */
    public record Payload(NetworkDirection direction, ResourceLocation channel, FriendlyByteBuf data)
            implements Packet<PacketListener>, ICustomPacket<Payload> {
        /** Host: posts the payload to the channel's listeners on the receiving side; the sender is null on the client. */
        public void deliver(ServerPlayer sender) {
            NetworkRegistry.deliver(channel, new NetworkEvent(data, new NetworkEvent.Context(sender)));
        }
    }
}
