package pellaren.openmodularturrets.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

/**
 * All turret-base client→server traffic in OMT: one discriminated {@link SimpleAction} for the
 * argument-free operations, and typed records for the two parameterized actions.
 *
 * <p>Targeting modes never travel as a mode (or a bitfield): each category gets its own boolean.
 */
public final class BasePackets {

    private BasePackets() {
    }

    /** The argument-free base operations. */
    public enum Action {
        /**
         * Enum constants travel by ordinal, so reordering or inserting entries changes how older
         * clients' packets decode.
         */
        TOGGLE_MODE,
        TOGGLE_MULTI_TARGETING,
        DROP_BASE,
        DROP_TURRETS,
        OPEN_MENU,
        SORT_AMMO
    }

    /**
     * Written as position, then action; read must take the fields back in the same order.
     */
    public record SimpleAction(BlockPos pos, Action action) {

        public static void write(final FriendlyByteBuf buf, final SimpleAction packet) {
            buf.m_130064_(packet.pos);
            buf.m_130068_(packet.action);
        }

        public static SimpleAction read(final FriendlyByteBuf buf) {
            return new SimpleAction(buf.m_130135_(), buf.m_130066_(Action.class));
        }
    }

    public record SetRange(BlockPos pos, int range) {

        public static void write(final FriendlyByteBuf buf, final SetRange packet) {
            buf.m_130064_(packet.pos);
            // Range is sent as a variable-length int, so small values take fewer bytes.
            buf.m_130130_(packet.range);
        }

        public static SetRange read(final FriendlyByteBuf buf) {
            return new SetRange(buf.m_130135_(), buf.m_130242_());
        }
    }

    /**
     * Sent by ordinal like Action; the order must match on both sides.
     */
    public enum TargetCategory {
        MOBS,
        NEUTRALS,
        PLAYERS
    }

    /**
     * One category and one flag per packet, so switching two categories sends two packets.
     */
    public record SetTargeting(BlockPos pos, TargetCategory category, boolean enabled) {

        public static void write(final FriendlyByteBuf buf, final SetTargeting packet) {
            buf.m_130064_(packet.pos);
            buf.m_130068_(packet.category);
            buf.writeBoolean(packet.enabled);
        }

        public static SetTargeting read(final FriendlyByteBuf buf) {
            return new SetTargeting(buf.m_130135_(), buf.m_130066_(TargetCategory.class), buf.readBoolean());
        }
    }
}
