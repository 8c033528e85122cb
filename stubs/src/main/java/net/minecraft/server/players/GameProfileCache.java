// Stand-in for net.minecraft.server.players.GameProfileCache (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Profiles of players seen before, by name (any case) and by id; safe to read off the server thread. */
public class GameProfileCache {
    /**
     * Kept only in memory; Minecraft's cache also looks unknown names up online.
     */
    private final Map<String, GameProfile> byName = new ConcurrentHashMap<>();
    private final Map<UUID, GameProfile> byId = new ConcurrentHashMap<>();

    /** add(profile) */
    public void m_10991_(GameProfile profile) {
        byName.put(profile.getName().toLowerCase(Locale.ROOT), profile);
        byId.put(profile.getId(), profile);
    }

    /** get(name) */
    public Optional<GameProfile> m_10996_(String name) { return Optional.ofNullable(byName.get(name.toLowerCase(Locale.ROOT))); }

    /** get(id) */
    public Optional<GameProfile> m_11002_(UUID id) { return Optional.ofNullable(byId.get(id)); }
}
