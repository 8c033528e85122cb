// Stand-in for net.minecraft.network.Connection (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.network;



public class Connection {
    protected Connection() {}
}
