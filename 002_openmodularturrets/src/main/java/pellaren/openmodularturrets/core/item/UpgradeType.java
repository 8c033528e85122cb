package pellaren.openmodularturrets.core.item;

/**
 * What the engine asks of an upgrade: the name it is saved under and how many fit in one slot.
 */
public interface UpgradeType {
    String getSerializedName();

    /**
     * Implementations may override this; without an override, up to four fit in a slot.
     */
    default int maxPerSlot() {
        return 4;
    }
}
