// Stand-in for net.minecraft.server.players.PlayerList (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** The online players and the operators (by profile id, with their level). */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, Integer> ops = new ConcurrentHashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** placeNewPlayer(player): in the overworld, in the list and in the profile cache, with a connection. */
    public void placeNewPlayer(ServerPlayer player) {
        // Minecraft's placeNewPlayer takes the connection as an argument; here a player without a
        // listener gets an empty one.
        if (player.f_8906_ == null) player.f_8906_ = new ServerGamePacketListenerImpl() {};
        server.m_129927_().m_10991_(player.m_36316_());
        players.add(player);
        player.m_284548_().addNewPlayer(player);
    }

    /** remove(player): logged out. */
    public void m_11286_(ServerPlayer player) {
        players.remove(player);
        player.disconnect();
        player.m_284548_().removePlayerImmediately(player);
    }

    /** getPlayerByName(name): any case; null when offline. */
    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(p -> p.m_36316_().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** op(profile): operator level 4. */
    public void m_5749_(GameProfile profile) { ops.put(profile.getId(), 4); }

    public int getOpLevel(GameProfile profile) { return ops.getOrDefault(profile.getId(), 0); }

    /** broadcastSystemMessage(message, actionBar) */
    public void m_240416_(Component message, boolean actionBar) { players.forEach(p -> p.m_5661_(message, actionBar)); }
}
