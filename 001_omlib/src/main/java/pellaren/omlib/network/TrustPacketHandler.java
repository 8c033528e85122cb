/*
 * Applies client trust requests on the server: adding a named player, removing or re-levelling a
 * trusted player by UUID, and disowning a host. Each handler first resolves the host through
 * PacketValidation.findTrustHost, which drops requests for unloaded, distant or non-trust blocks.
 * It then lets the host's TrustManager decide, and turns a NO_PERMISSION result into the shared
 * no-permission message. Adding is the only asynchronous path: authorization runs before the name
 * lookup and again inside its callback.
 */
package pellaren.omlib.network;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.core.security.TrustResult;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.omlib.security.PlayerLookup;
import pellaren.omlib.security.TrustHost;

/**
 * Server-side handling for the trust payloads. Every packet is range-checked; denied actions
 * reply with a no-permission message.
 */
public final class TrustPacketHandler {

    private TrustPacketHandler() {
    }

    /**
     * Looks the name up and grants trust in the lookup callback. The player and host are
     * re-validated there: the player may have disconnected, walked out of range, or lost authority.
     */
    public static void handleAdd(TrustPackets.Add packet, ServerPlayer player) {
        String name = packet.name().trim();
        // The name lookup is given this value, so a null one ends the request before any check or
        // message.
        if (player.m_9236_().m_7654_() == null) {
            return;
        }

        // Authority before lookup.
        if (authorizeAdd(packet, player).isEmpty()) {
            return;
        }
        // An empty name after trimming is reported as not found, but only after authorization, so
        // a non-admin gets the no-permission message instead.
        if (name.isEmpty()) {
            player.m_213846_(Component.m_237110_("message.omlib.player_not_found", name));
            return;
        }

        PlayerLookup.findByName(player.m_9236_().m_7654_(), player, name, target -> {
            // The player may have left while the lookup ran; nothing is sent then.
            if (player.m_9232_()) {
                return;
            }
            authorizeAdd(packet, player).ifPresent(trust -> addTrusted(player, trust, name, target));
        });
    }

    /** Validated authorization for an add: the host's trust manager, only when the player is its admin. */
    private static Optional<TrustManager> authorizeAdd(TrustPackets.Add packet, ServerPlayer player) {
        Optional<TrustHost> host = PacketValidation.findTrustHost(player, packet.pos());
        if (host.isEmpty()) {
            return Optional.empty();
        }
        TrustManager trust = host.get().getTrustManager();
        // Non-admins are messaged here, so a denial found during the callback re-check also
        // reaches the player.
        if (!trust.isAdmin(PlayerAdapter.info(player))) {
            PacketValidation.sendNoPermission(player);
            return Optional.empty();
        }
        return Optional.of(trust);
    }

    private static void addTrusted(ServerPlayer player, TrustManager trust, String name,
                                   Optional<PlayerIdentity> target) {
        if (target.isEmpty()) {
            player.m_213846_(Component.m_237110_("message.omlib.player_not_found", name));
            return;
        }
        PlayerInfo actor = PlayerAdapter.info(player);
        TrustResult result = trust.addTrustedPlayer(actor, target.get());
        // Any other result, including success, sends nothing.
        switch (result) {
            case ALREADY_TRUSTED -> player.m_213846_(Component.m_237110_("message.omlib.already_trusted", target.get().name()));
            case IS_OWNER -> player.m_213846_(Component.m_237115_("message.omlib.owner_not_trustable"));
            case NO_PERMISSION -> PacketValidation.sendNoPermission(player);
            default -> {
            }
        }
    }

    public static void handleRemove(TrustPackets.Remove packet, ServerPlayer player) {
        // Authorization for removal is left to the TrustManager; the handler only reports a
        // NO_PERMISSION result.
        PacketValidation.findTrustHost(player, packet.pos()).ifPresent(host -> {
            TrustResult result = host.getTrustManager()
                    .removeTrustedPlayer(PlayerAdapter.info(player), packet.player());
            if (result == TrustResult.NO_PERMISSION) {
                PacketValidation.sendNoPermission(player);
            }
        });
    }

    public static void handleChangeAccess(TrustPackets.ChangeAccess packet, ServerPlayer player) {
        // Only single steps are accepted; the delta travels as a byte and could otherwise carry
        // any value from -128 to 127.
        if (packet.delta() != 1 && packet.delta() != -1) {
            return;
        }
        PacketValidation.findTrustHost(player, packet.pos()).ifPresent(host -> {
            TrustResult result = host.getTrustManager()
                    .changeAccessLevel(PlayerAdapter.info(player), packet.player(), packet.delta());
            if (result == TrustResult.NO_PERMISSION) {
                PacketValidation.sendNoPermission(player);
            }
        });
    }

    public static void handleDisown(TrustPackets.Disown packet, ServerPlayer player) {
        PacketValidation.findTrustHost(player, packet.pos()).ifPresent(host -> {
            // Owner permission is checked here rather than by a TrustManager call, since clearing
            // the owner goes through the host directly.
            if (!host.getTrustManager().canPerformOwnerAction(PlayerAdapter.info(player))) {
                PacketValidation.sendNoPermission(player);
                return;
            }
            host.clearOwner();
            player.m_5661_(Component.m_237115_("message.omlib.disowned"), true);
        });
    }
}
