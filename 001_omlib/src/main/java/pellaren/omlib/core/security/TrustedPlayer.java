/*
 * Holds one trusted player's identity and access level. TrustManager creates the entries, finds
 * them by UUID and updates the name and level in place through the package-private setters.
 */
package pellaren.omlib.core.security;

import java.util.UUID;

/**
 * One entry of a trusted players list. The level and the stored name change in place.
 */
public class TrustedPlayer {
    private PlayerIdentity identity;
    private AccessLevel accessLevel;

    public TrustedPlayer(PlayerIdentity identity, AccessLevel accessLevel) {
        this.identity = identity;
        this.accessLevel = accessLevel;
    }

    public PlayerIdentity getIdentity() {
        return identity;
    }

    public UUID getUuid() {
        return identity.uuid();
    }

    public String getName() {
        return identity.name();
    }

    public AccessLevel getAccessLevel() {
        return accessLevel;
    }

    /**
     * Shares the identity record, which is immutable, so later changes to the copy do not reach
     * this entry.
     */
    public TrustedPlayer copy() {
        return new TrustedPlayer(identity, accessLevel);
    }

    void setIdentity(PlayerIdentity identity) {
        this.identity = identity;
    }

    void setAccessLevel(AccessLevel accessLevel) {
        this.accessLevel = accessLevel;
    }
}
