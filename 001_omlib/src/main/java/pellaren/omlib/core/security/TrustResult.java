package pellaren.omlib.core.security;

/**
 * Outcome of a change to a trusted players list.
 */
public enum TrustResult {
    /**
     * The change was made and the change callback ran.
     */
    SUCCESS,
    /** The acting player is not an admin of the host. */
    NO_PERMISSION,
    /** The owner cannot also be a trusted player. */
    IS_OWNER,
    /**
     * The player is already on the list.
     */
    ALREADY_TRUSTED,
    /** The player is not on the list. */
    NOT_TRUSTED,
    /** The level is already at the end of the profile's range. */
    UNCHANGED
}
