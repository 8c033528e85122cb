/*
 * Carries a turret shot's visual from server to client. Write and read must keep the same field
 * order, and send picks recipients by squared distance from the start point.
 */
package pellaren.openmodularturrets.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.compat.network.NetworkCompat;

/**
 * A turret shot's visual, sent only to players within {@value #RANGE} blocks of {@code from}.
 */
public record RayPacket(Vec3 from, Vec3 to, int argb, int duration, boolean lightning) {

    /**
     * send compares squared distances against 14400, so a player at exactly 120 blocks gets
     * nothing.
     */
    private static final double RANGE = 120.0;

    public static void write(final FriendlyByteBuf buf, final RayPacket packet) {
        writeVec(buf, packet.from);
        writeVec(buf, packet.to);
        buf.writeInt(packet.argb);
        // Written with m_130130_ and read with m_130242_; the two must stay paired.
        buf.m_130130_(packet.duration);
        buf.writeBoolean(packet.lightning);
    }

    public static RayPacket read(final FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the first readVec gets from and the second
        // gets to.
        return new RayPacket(
                readVec(buf), readVec(buf), buf.readInt(), buf.m_130242_(), buf.readBoolean());
    }

    private static void writeVec(final FriendlyByteBuf buf, final Vec3 vec) {
        buf.writeDouble(vec.f_82479_);
        buf.writeDouble(vec.f_82480_);
        buf.writeDouble(vec.f_82481_);
    }

    private static Vec3 readVec(final FriendlyByteBuf buf) {
        return new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    /** Send to the players near {@code packet.from}. */
    public static void send(final ServerLevel level, final RayPacket packet) {
        // Only players in this level are checked.
        for (final ServerPlayer player : level.m_6907_()) {
            if (player.m_20182_().m_82557_(packet.from) < RANGE * RANGE) {
                NetworkCompat.sendToPlayer(player, OMTPackets.RAY, packet);
            }
        }
    }
}
