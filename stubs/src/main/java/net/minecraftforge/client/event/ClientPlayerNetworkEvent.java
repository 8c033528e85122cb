// Stand-in for net.minecraftforge.client.event.ClientPlayerNetworkEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraftforge.eventbus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    protected ClientPlayerNetworkEvent() {}

    /** Posted on the game bus when the client leaves the server (of the game mode, player and connection). */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
        /**
         * Ignores its arguments, which Forge's event keeps.
         */
        public LoggingOut(MultiPlayerGameMode gameMode, LocalPlayer player, Connection connection) {}
    }
}
