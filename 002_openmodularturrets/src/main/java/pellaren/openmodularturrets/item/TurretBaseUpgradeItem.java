/*
 * UpgradeItem bound to one TurretBaseUpgradeType given at construction and returned by
 * getUpgradeType under the narrower type; TurretBaseMenu sends these stacks to module slots.
 */
package pellaren.openmodularturrets.item;

import net.minecraft.world.item.Item;

import pellaren.openmodularturrets.core.item.TurretBaseUpgradeType;

public class TurretBaseUpgradeItem extends UpgradeItem {
    private final TurretBaseUpgradeType upgradeType;

    public TurretBaseUpgradeItem(final TurretBaseUpgradeType upgradeType, final Item.Properties properties) {
        super(properties);
        this.upgradeType = upgradeType;
    }

    @Override
    public TurretBaseUpgradeType getUpgradeType() {
        return upgradeType;
    }
}
