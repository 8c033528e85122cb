package pellaren.openmodularturrets.camo;

/**
 * An entity block that is nonetheless valid as a disguise.
 *
 * <p>Being an entity block says nothing about how the block draws, so the distinction has to be
 * declared rather than inferred.
 */
public interface PlainLookingBlock {}
