// Stand-in for net.minecraft.network.PacketListener (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network;



public interface PacketListener {

}
