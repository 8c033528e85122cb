package pellaren.omlib.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Payloads for the shared camo menu's server-common side, handled by {@link CamoPacketHandler}.
 */
public final class CamoPackets {

    private CamoPackets() {
    }

    /** Client request to open the shared camo menu for the {@link pellaren.omlib.camo.CamoHost} at {@code pos}. */
    public record OpenMenu(BlockPos pos) {

        public static void write(FriendlyByteBuf buf, OpenMenu packet) {
            buf.m_130064_(packet.pos);
        }

        public static OpenMenu read(FriendlyByteBuf buf) {
            return new OpenMenu(buf.m_130135_());
        }
    }

    /**
     * Client request to return from the camo browser to the host's parent menu. No-op when the
     * host has no parent menu.
     */
    public record Back(BlockPos pos) {

        public static void write(FriendlyByteBuf buf, Back packet) {
            buf.m_130064_(packet.pos);
        }

        public static Back read(FriendlyByteBuf buf) {
            return new Back(buf.m_130135_());
        }
    }

    /** Client request to set the light emitted by the camouflaged block at {@code pos}, gated server-side by {@code canChangeLight}. */
    public record SetLight(BlockPos pos, int value, int opacity) {

        public static void write(FriendlyByteBuf buf, SetLight packet) {
            buf.m_130064_(packet.pos);
            // Both ints travel as var-ints, which read must decode in the same order: value first,
            // then opacity.
            buf.m_130130_(packet.value);
            buf.m_130130_(packet.opacity);
        }

        public static SetLight read(FriendlyByteBuf buf) {
            // Argument evaluation is left to right, so the position is read before value and
            // opacity, matching write.
            return new SetLight(buf.m_130135_(), buf.m_130242_(), buf.m_130242_());
        }
    }
}
