// Stand-in for net.minecraftforge.client.event.ClientPlayerNetworkEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    protected ClientPlayerNetworkEvent() {}
    public static class LoggingOut extends ClientPlayerNetworkEvent {
        protected LoggingOut() {}
    }
}
