// Stand-in for net.minecraft.network.Connection (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network;

/** A player's connection; the host delivers packets in memory, so it carries nothing. */
public class Connection {
    public Connection() {}
}
