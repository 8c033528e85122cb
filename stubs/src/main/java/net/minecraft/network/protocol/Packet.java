// Stand-in for net.minecraft.network.protocol.Packet (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {

}
