package pellaren.openmodularturrets.item;

import net.minecraft.world.item.Item;

import pellaren.openmodularturrets.core.turret.AmmoType;

/**
 * Item that carries one fixed AmmoType, set at construction and never changed.
 */
public class AmmoItem extends Item {
    private final AmmoType ammoType;

    public AmmoItem(final AmmoType ammoType, final Properties properties) {
        super(properties);
        // The field is final with no setter, so every stack of this item reports the same
        // AmmoType.
        this.ammoType = ammoType;
    }

    public AmmoType getAmmoType() {
        return ammoType;
    }
}
