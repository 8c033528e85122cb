/*
 * Gates the three camouflage actions (setting the disguise, changing the light and managing the
 * trap) on one rule: each returns whatever the trust manager's isAdmin check reports for the
 * player.
 */
package pellaren.openmodularturrets.core.camo;

import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.core.security.TrustManager;

public final class CamoPermissions {
    private CamoPermissions() {
    }

    public static boolean canSetDisguise(final TrustManager trustManager, final PlayerInfo player) {
        return trustManager.isAdmin(player);
    }

    public static boolean canChangeLight(final TrustManager trustManager, final PlayerInfo player) {
        return trustManager.isAdmin(player);
    }

    public static boolean canManageTrap(final TrustManager trustManager, final PlayerInfo player) {
        return trustManager.isAdmin(player);
    }
}
