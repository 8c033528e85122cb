package pellaren.omlib.network;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Payloads for the trust/ownership menu's server-common side, handled by {@link TrustPacketHandler}.
 */
public final class TrustPackets {

    /** Maximum player name length on the wire. */
    public static final int MAX_NAME_LENGTH = 16;

    private TrustPackets() {
    }

    /** Client request to add the named player to the host at {@code pos}'s trust list. */
    public record Add(BlockPos pos, String name) {

        public static void write(FriendlyByteBuf buf, Add packet) {
            buf.m_130064_(packet.pos);
            // Names longer than 16 characters fail on write, and on read the same limit rejects
            // oversized input.
            buf.m_130072_(packet.name, MAX_NAME_LENGTH);
        }

        public static Add read(FriendlyByteBuf buf) {
            return new Add(buf.m_130135_(), buf.m_130136_(MAX_NAME_LENGTH));
        }
    }

    /** Client request to remove {@code player} from the host at {@code pos}'s trust list. */
    public record Remove(BlockPos pos, UUID player) {

        public static void write(FriendlyByteBuf buf, Remove packet) {
            buf.m_130064_(packet.pos);
            buf.m_130077_(packet.player);
        }

        public static Remove read(FriendlyByteBuf buf) {
            return new Remove(buf.m_130135_(), buf.m_130259_());
        }
    }

    /** Client request to disown the host at {@code pos} (owner-only, gated server-side). */
    public record Disown(BlockPos pos) {

        public static void write(FriendlyByteBuf buf, Disown packet) {
            buf.m_130064_(packet.pos);
        }

        public static Disown read(FriendlyByteBuf buf) {
            return new Disown(buf.m_130135_());
        }
    }

    /** Client request to change {@code player}'s trust level by {@code delta} (+1 or -1), gated server-side. */
    public record ChangeAccess(BlockPos pos, UUID player, int delta) {

        public static void write(FriendlyByteBuf buf, ChangeAccess packet) {
            buf.m_130064_(packet.pos);
            buf.m_130077_(packet.player);
            // delta is written as one byte; read sign-extends it, so -1 survives the round trip.
            buf.writeByte(packet.delta);
        }

        public static ChangeAccess read(FriendlyByteBuf buf) {
            // Values outside the byte range wrap on write, so the handler's +1/-1 check is the
            // real limit.
            return new ChangeAccess(buf.m_130135_(), buf.m_130259_(), buf.readByte());
        }
    }
}
