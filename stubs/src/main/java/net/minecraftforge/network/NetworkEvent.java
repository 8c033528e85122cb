// Stand-in for net.minecraftforge.network.NetworkEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.Event;
import java.util.function.*;
import java.util.concurrent.*;

/** A channel's payload arriving on one side. */
public class NetworkEvent extends Event {
    private final FriendlyByteBuf payload;
    private final Supplier<NetworkEvent.Context> source;

    NetworkEvent(FriendlyByteBuf payload, NetworkEvent.Context context) {
        this.payload = payload;
        this.source = () -> context;
    }

    public FriendlyByteBuf getPayload() { return payload; }

    public Supplier<NetworkEvent.Context> getSource() { return source; }

    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work on the receiving side's main thread, which here is the thread delivering the packet. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            // The returned future is already complete; in Forge it completes only when the main
            // thread has run the work.
            return CompletableFuture.completedFuture(null);
        }

        /** The player who sent a packet to the server; null on the client. */
        public ServerPlayer getSender() { return sender; }

        public void setPacketHandled(boolean handled) { packetHandled = handled; }
    }
}
