/*
 * Item that holds one AddonType fixed at construction and returns it from getAddonType;
 * TurretBaseMenu treats any AddonItem stack as a module.
 */
package pellaren.openmodularturrets.item;

import net.minecraft.world.item.Item;

import pellaren.openmodularturrets.core.item.AddonType;

public class AddonItem extends Item {
    private final AddonType addonType;

    public AddonItem(final AddonType addonType, final Properties properties) {
        super(properties);
        this.addonType = addonType;
    }

    public AddonType getAddonType() {
        return addonType;
    }
}
