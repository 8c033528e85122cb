/*
 * Encodes one mod's config as two length-capped strings, mod id then JSON; read must use the same
 * order and caps, 64 and MAX_LENGTH, as write.
 */
package pellaren.omlib.network;

import net.minecraft.network.FriendlyByteBuf;

/** Server→client: a mod's config as JSON. */
public record ConfigSyncPacket(String modId, String json) {

    private static final int MAX_LENGTH = 262144;

    public static void write(FriendlyByteBuf buf, ConfigSyncPacket packet) {
        buf.m_130072_(packet.modId, 64);
        buf.m_130072_(packet.json, MAX_LENGTH);
    }

    public static ConfigSyncPacket read(FriendlyByteBuf buf) {
        return new ConfigSyncPacket(buf.m_130136_(64), buf.m_130136_(MAX_LENGTH));
    }
}
