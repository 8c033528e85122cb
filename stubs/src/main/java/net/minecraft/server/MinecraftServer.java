// Stand-in for net.minecraft.server.MinecraftServer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;

public abstract class MinecraftServer {
    protected MinecraftServer() {}
    public void execute(Runnable a0) {}
    public GameProfileCache m_129927_() { return null; }
    public PlayerList m_6846_() { return null; }
    public boolean m_7779_(GameProfile a0) { return false; }
}
