// Stand-in for net.minecraftforge.network.NetworkDirection (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import org.apache.commons.lang3.tuple.Pair;

public enum NetworkDirection {
    PLAY_TO_CLIENT, PLAY_TO_SERVER;
    public <T extends Packet<?>> ICustomPacket<T> buildPacket(Pair<FriendlyByteBuf,Integer> a0, ResourceLocation a1) { return null; }
}
