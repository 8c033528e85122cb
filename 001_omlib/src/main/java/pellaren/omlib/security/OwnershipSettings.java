package pellaren.omlib.security;

/**
 * The owning mod's settings for owned blocks, read on each call.
 */
public interface OwnershipSettings {

    /**
     * Each call may give a different answer, so callers should not keep the result.
     */
    boolean operatorsCanAccessOwnedBlocks();

    boolean damageTrustedPlayers();

    /**
     * The most hosts one claim spreads to.
     */
    int claimSpreadLimit();

    boolean fakePlayersCanClaim();
}
