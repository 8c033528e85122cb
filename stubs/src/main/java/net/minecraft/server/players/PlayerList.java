// Stand-in for net.minecraft.server.players.PlayerList (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.players;

import net.minecraft.server.level.ServerPlayer;

public abstract class PlayerList {
    protected PlayerList() {}
    public ServerPlayer m_11255_(String a0) { return null; }
}
