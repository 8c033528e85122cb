package pellaren.openmodularturrets.core.base;

import pellaren.openmodularturrets.core.turret.AmmoType;

/**
 * The result of drawing a turret's shot ammunition.
 * <p>
 * {@code item} is an opaque snapshot of the drawn item, taken from the first matching ammo slot.
 */
public record AmmoDraw(AmmoType type, int count, int damageBonus, boolean recycled, Object item) {
}
