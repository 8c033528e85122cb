/*
 * UpgradeItem bound to one GeneratorUpgradeType given at construction; getUpgradeType returns it
 * under the narrower generator-specific type instead of the general UpgradeType.
 */
package pellaren.openmodularturrets.item;

import net.minecraft.world.item.Item;

import pellaren.openmodularturrets.core.item.GeneratorUpgradeType;

public class GeneratorUpgradeItem extends UpgradeItem {
    private final GeneratorUpgradeType upgradeType;

    public GeneratorUpgradeItem(final GeneratorUpgradeType upgradeType, final Item.Properties properties) {
        super(properties);
        this.upgradeType = upgradeType;
    }

    @Override
    public GeneratorUpgradeType getUpgradeType() {
        return upgradeType;
    }
}
