// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer extends Player {
  public ServerGamePacketListenerImpl f_8906_;
  public final MinecraftServer f_8924_ = null;
    protected ServerPlayer() {}
    public boolean m_9232_() { return false; }
}
