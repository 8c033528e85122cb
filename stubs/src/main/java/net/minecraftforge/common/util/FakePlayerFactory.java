// Stand-in for net.minecraftforge.common.util.FakePlayerFactory (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;

import java.util.HashMap;
import java.util.Map;

public class FakePlayerFactory {
    private static final Map<Key, FakePlayer> FAKE_PLAYERS = new HashMap<>();

    private record Key(ServerLevel level, GameProfile username) {}

    protected FakePlayerFactory() {}

    /** The fake player of that profile in that level, made once and then reused. */
    public static synchronized FakePlayer get(ServerLevel level, GameProfile username) {
        return FAKE_PLAYERS.computeIfAbsent(new Key(level, username), key -> new FakePlayer(level, username));
    }
}
