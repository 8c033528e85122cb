/*
 * Lists the six upgrades a turret base accepts, each saved under its serialized name (SCATTERSHOT
 * as scatter_shot). None overrides maxPerSlot, so each keeps UpgradeType's default of four.
 */
package pellaren.openmodularturrets.core.item;

/**
 * The upgrades a turret base accepts.
 */
public enum TurretBaseUpgradeType implements UpgradeType {
    ACCURACY("accuracy"),
    EFFICIENCY("efficiency"),
    FIRE_RATE("fire_rate"),
    RANGE("range"),
    SCATTERSHOT("scatter_shot"),
    CREATIVE("creative");

    private final String serializedName;

    TurretBaseUpgradeType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
