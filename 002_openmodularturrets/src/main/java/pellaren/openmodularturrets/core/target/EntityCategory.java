package pellaren.openmodularturrets.core.target;

/**
 * Broad entity categories the targeting logic cares about.
 */
public enum EntityCategory {
    /** Hostiles — monsters by default. */
    MONSTER,
    /** Neutrals that can be engaged — animals and similar passives by default. */
    PASSIVE,
    /** Everything else. */
    OTHER
}
