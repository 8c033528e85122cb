package pellaren.omlib.network;

import net.minecraft.server.level.ServerPlayer;

import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.compat.network.NetworkCompat;
import pellaren.omlib.config.ConfigManager;

/** Pushes every managed config to a freshly-joined remote client. */
public final class ConfigSync {

    private ConfigSync() {
    }

    /**
     * Sends one {@link ConfigSyncPacket} per registered config — nothing to the singleplayer owner
     * or to clients that can't receive the packet.
     */
    public static void onPlayerJoin(ServerPlayer player) {
        // The singleplayer owner shares the server's config, and a client that cannot receive the
        // payload would fail on it, so both are skipped.
        if (VersionCompat.isSingleplayerOwner(player)
                || !NetworkCompat.canSend(player, OMLibPackets.CONFIG_SYNC)) {
            return;
        }
        // One packet per manager keeps each JSON within the per-packet string limit.
        for (ConfigManager<?> manager : ConfigManager.all()) {
            NetworkCompat.sendToPlayer(player, OMLibPackets.CONFIG_SYNC,
                    new ConfigSyncPacket(manager.modId(), manager.localJson()));
        }
    }
}
