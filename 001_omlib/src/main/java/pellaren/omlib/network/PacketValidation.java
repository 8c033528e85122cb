package pellaren.omlib.network;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.security.TrustHost;

/**
 * Shared server-side gatekeeping for the trust payloads: exists in the level, within interaction
 * range (anti-reach), and is a {@link TrustHost}. Payload-specific checks — authorization,
 * lookup, parsing — stay in each payload's handler on top of the returned host.
 */
public final class PacketValidation {

    /** Squared block distance (8 block radius). */
    private static final double MAX_DISTANCE_SQR = 64.0;

    private PacketValidation() {
    }

    /**
     * Resolves the {@link TrustHost} at {@code pos} if the player may interact with it: the
     * block must be loaded and closer than 8 blocks.
     */
    public static Optional<TrustHost> findTrustHost(ServerPlayer player, BlockPos pos) {
        // Unloaded positions are rejected first, so no chunk is loaded on a client's request.
        if (!player.m_9236_().m_46749_(pos)) {
            return Optional.empty();
        }
        // The check is strict: exactly 8 blocks from the block centre is already out of range.
        if (player.m_20238_(Vec3.m_82512_(pos)) >= MAX_DISTANCE_SQR) {
            return Optional.empty();
        }
        // Any other block entity, or none, yields empty with no message to the player.
        return player.m_9236_().m_7702_(pos) instanceof TrustHost host ? Optional.of(host) : Optional.empty();
    }

    public static void sendNoPermission(ServerPlayer player) {
        player.m_213846_(Component.m_237115_("message.omlib.no_permission"));
    }
}
