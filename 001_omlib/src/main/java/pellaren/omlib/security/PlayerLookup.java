/*
 * Resolves a player name to a PlayerIdentity for a requesting player. Online players are answered
 * at once; otherwise the cached profile is fetched on a background executor and the answer is
 * handed back on the server thread. PENDING limits each requester to one background lookup at a
 * time.
 */
package pellaren.omlib.security;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.Util;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import pellaren.omlib.OMLib;
import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.core.security.PlayerIdentity;

public final class PlayerLookup {
    // Requesters with an offline lookup still running; at most one per requester.
    private static final Set<UUID> PENDING = ConcurrentHashMap.newKeySet();

    private PlayerLookup() {}

    /**
     * Returns false only when the requester already has a lookup running, and then result is never
     * called; on true, result is called exactly once, either at once or later.
     */
    public static boolean findByName(MinecraftServer server, ServerPlayer requester, String name,
                                     Consumer<Optional<PlayerIdentity>> result) {
        ServerPlayer online = server.m_6846_().m_11255_(name);
        if (online != null) {
            result.accept(Optional.of(PlayerAdapter.identity(online)));
            return true;
        }

        UUID id = requester.m_20148_();
        if (!PENDING.add(id)) {
            return false;
        }
        CompletableFuture.supplyAsync(() -> VersionCompat.cachedProfile(server, name), Util.m_183991_())
                .whenComplete((profile, error) -> {
                    // Cleared before anything else, so even a failed lookup frees the requester
                    // for the next one.
                    PENDING.remove(id);
                    if (error != null) {
                        OMLib.LOGGER.warn("Looking up player {} failed", name, error);
                    }
                    // An error and a profile with a null id both give empty.
                    Optional<PlayerIdentity> found = error != null
                            ? Optional.empty()
                            : profile.filter(p -> VersionCompat.profileId(p) != null).map(PlayerLookup::identity);
                    // Passed to server.execute so the callback runs on the server thread rather
                    // than the worker.
                    server.execute(() -> result.accept(found));
                });
        return true;
    }

    private static PlayerIdentity identity(GameProfile profile) {
        return new PlayerIdentity(VersionCompat.profileId(profile), VersionCompat.profileName(profile));
    }
}
