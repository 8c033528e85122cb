// Stand-in for net.minecraftforge.network.event.EventNetworkChannel (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network.event;

import net.minecraftforge.network.NetworkEvent;
import net.minecraft.network.Connection;
import java.util.function.*;

public class EventNetworkChannel {
    protected EventNetworkChannel() {}
    public <T extends NetworkEvent> void addListener(Consumer<T> a0) {}
    public boolean isRemotePresent(Connection a0) { return false; }
}
