// Stand-in for net.minecraftforge.common.util.FakePlayer (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** A server player with no client behind it, used by machines that act as a player. */
public class FakePlayer extends ServerPlayer {
    /**
     * No fake connection, unlike Forge.
     */
    public FakePlayer(ServerLevel level, GameProfile name) {
        super(level.m_7654_(), level, name);
    }
}
