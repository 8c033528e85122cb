/*
 * Converts a game Player into the core security types: PlayerIdentity holds the UUID and profile
 * name, and PlayerInfo adds the VersionCompat.isOwnerOperator flag.
 */
package pellaren.omlib.security;

import net.minecraft.world.entity.player.Player;

import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.PlayerInfo;

public final class PlayerAdapter {
    private PlayerAdapter() {}

    public static PlayerIdentity identity(Player player) {
        return new PlayerIdentity(player.m_20148_(), VersionCompat.profileName(player.m_36316_()));
    }

    public static PlayerInfo info(Player player) {
        return new PlayerInfo(player.m_20148_(), VersionCompat.profileName(player.m_36316_()),
                VersionCompat.isOwnerOperator(player));
    }
}
