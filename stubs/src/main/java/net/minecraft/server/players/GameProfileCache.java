// Stand-in for net.minecraft.server.players.GameProfileCache (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.*;

public class GameProfileCache {
    protected GameProfileCache() {}
    public Optional<GameProfile> m_10996_(String a0) { return null; }
    public Optional<GameProfile> m_11002_(UUID a0) { return null; }
}
