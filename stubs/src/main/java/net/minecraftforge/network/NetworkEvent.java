// Stand-in for net.minecraftforge.network.NetworkEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.Event;
import java.util.function.*;
import java.util.concurrent.*;

public class NetworkEvent extends Event {
    protected NetworkEvent() {}
    public FriendlyByteBuf getPayload() { return null; }
    public Supplier<NetworkEvent.Context> getSource() { return null; }
    public static class Context {
        protected Context() {}
        public CompletableFuture<Void> enqueueWork(Runnable a0) { return null; }
        public ServerPlayer getSender() { return null; }
        public void setPacketHandled(boolean a0) {}
    }
}
