/*
 * Holds the one upgrade a turret generator accepts, saved under its serialized name, with
 * UpgradeType's default limit of four per slot.
 */
package pellaren.openmodularturrets.core.item;

/** The upgrades a turret generator accepts. */
public enum GeneratorUpgradeType implements UpgradeType {
    ENERGY_MULTIPLIER("energy_multiplier");

    private final String serializedName;

    GeneratorUpgradeType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
