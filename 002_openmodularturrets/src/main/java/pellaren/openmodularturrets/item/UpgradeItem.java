/*
 * Abstract item base whose subclasses each report one UpgradeType, fixed when they are
 * constructed.
 */
package pellaren.openmodularturrets.item;

import net.minecraft.world.item.Item;

import pellaren.openmodularturrets.core.item.UpgradeType;

public abstract class UpgradeItem extends Item {
    protected UpgradeItem(final Properties properties) {
        super(properties);
    }

    public abstract UpgradeType getUpgradeType();
}
