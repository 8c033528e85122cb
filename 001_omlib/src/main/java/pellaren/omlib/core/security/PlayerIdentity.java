package pellaren.omlib.core.security;

import java.util.UUID;

/**
 * A player as stored with a block: the UUID identifies, the name is only shown and is often
 * empty.
 */
public record PlayerIdentity(UUID uuid, String name) {

    /** Matches by UUID alone, so an identity with an empty or old name still matches. */
    public boolean is(UUID id) {
        // A null id never matches. uuid itself must not be null.
        return uuid.equals(id);
    }
}
