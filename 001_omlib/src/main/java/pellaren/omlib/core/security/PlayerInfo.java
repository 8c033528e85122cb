package pellaren.omlib.core.security;

import java.util.UUID;

/**
 * A player asking for access: identity plus operator status.
 */
public record PlayerInfo(UUID uuid, String name, boolean operator) {

    public PlayerIdentity identity() {
        // Builds a new identity on each call, carrying the name as given here.
        return new PlayerIdentity(uuid, name);
    }
}
