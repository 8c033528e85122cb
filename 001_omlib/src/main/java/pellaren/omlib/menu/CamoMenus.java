/*
 * Opens the camo menu for a host on the server. It does nothing when camo is disabled or the
 * player may change neither the camo nor the light.
 */
package pellaren.omlib.menu;

import net.minecraft.server.level.ServerPlayer;

import pellaren.omlib.camo.CamoHost;
import pellaren.omlib.compat.MenuCompat;

/** Server helpers for opening the shared camo menu. */
public final class CamoMenus {
    private CamoMenus() {}

    public static void open(final ServerPlayer player, final CamoHost host) {
        if (!host.isCamoEnabled() || (!host.canSetCamo(player) && !host.canChangeLight(player))) {
            return;
        }
        MenuCompat.open(player, player.m_9236_().m_8055_(host.m_58899_()).m_60734_().m_49954_(),
                host.m_58899_(), (containerId, inventory, menuPlayer) -> CamoMenu.server(containerId, inventory, host));
    }
}
