// Stand-in for net.minecraft.network.protocol.game.ClientGamePacketListener (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {

}
