/*
 * Checks client camo-menu requests on the server before acting on the CamoHost block entity at the
 * packet's position. Each handler repeats the same gate: the position must be loaded and the
 * player's squared distance to it must be under 64, then the block entity must be a CamoHost. Only
 * after that does it open the menu, return to the host's parent menu, or set the camo light.
 */
package pellaren.omlib.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.camo.CamoHost;
import pellaren.omlib.core.camo.CamoLight;
import pellaren.omlib.menu.CamoMenus;

/** Server-side handling for the shared camo menu payloads. */
public final class CamoPacketHandler {

    /**
     * Squared distance, so no square root is needed; a player 7.9 blocks away gives about 62.4 and
     * passes, while 8 blocks gives 64 and is rejected.
     */
    private static final double MAX_DISTANCE_SQR = 64.0;

    private CamoPacketHandler() {
    }

    public static void handleOpenMenu(CamoPackets.OpenMenu packet, ServerPlayer player) {
        if (!player.m_9236_().m_46749_(packet.pos())) {
            return;
        }
        if (player.m_20238_(Vec3.m_82512_(packet.pos())) >= MAX_DISTANCE_SQR) {
            return;
        }

        if (player.m_9236_().m_7702_(packet.pos()) instanceof CamoHost host) {
            CamoMenus.open(player, host);
        }
    }

    public static void handleBack(CamoPackets.Back packet, ServerPlayer player) {
        if (!player.m_9236_().m_46749_(packet.pos())) {
            return;
        }
        if (player.m_20238_(Vec3.m_82512_(packet.pos())) >= MAX_DISTANCE_SQR) {
            return;
        }

        if (player.m_9236_().m_7702_(packet.pos()) instanceof CamoHost host && host.hasParentMenu()) {
            host.openParentMenu(player);
        }
    }

    public static void handleSetLight(CamoPackets.SetLight packet, ServerPlayer player) {
        if (!player.m_9236_().m_46749_(packet.pos())) {
            return;
        }
        if (player.m_20238_(Vec3.m_82512_(packet.pos())) >= MAX_DISTANCE_SQR) {
            return;
        }
        // Hosts without camo enabled or without light support drop the request silently, unlike
        // the permission failure below, which messages the player.
        if (!(player.m_9236_().m_7702_(packet.pos()) instanceof CamoHost host)
                || !host.isCamoEnabled() || !host.supportsLight()) {
            return;
        }
        if (!host.canChangeLight(player)) {
            player.m_213846_(Component.m_237115_("message.omlib.no_permission"));
            return;
        }
        host.setLight(new CamoLight(packet.value(), packet.opacity()));
    }
}
