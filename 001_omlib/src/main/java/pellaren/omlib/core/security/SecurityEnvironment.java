package pellaren.omlib.core.security;

import java.util.Optional;
import java.util.UUID;

/**
 * What a trust manager needs to know from the world around it.
 */
public interface SecurityEnvironment {

    /** The player's team name, empty when the player is in none. */
    Optional<String> getTeam(UUID playerId, String playerName);

    /** Whether operators get full access to blocks they do not own. */
    boolean operatorsCanAccessOwnedBlocks();

    /** Whether the owner's trusted players and team-mates may be hurt. */
    boolean damageTrustedPlayers();
}
