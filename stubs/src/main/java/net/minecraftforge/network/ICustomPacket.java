// Stand-in for net.minecraftforge.network.ICustomPacket (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;

public interface ICustomPacket<T extends Packet<?>> {
    /** The vanilla packet itself. */
    @SuppressWarnings("unchecked")
    default T getThis() { return (T) this; }
}
