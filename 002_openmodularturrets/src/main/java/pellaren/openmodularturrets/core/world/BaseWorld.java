package pellaren.openmodularturrets.core.world;

import java.util.List;
import java.util.Optional;

import pellaren.omlib.core.world.BlockPosition;
import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.target.TargetEntity;

/**
 * The world-facing capabilities of a turret base, as seen by the turret simulation, free of loader types.
 */
public interface BaseWorld {
    /**
     * Loader-neutral position of the base, so the simulation can run without game types.
     */
    BlockPosition getPosition();

    List<ItemSlot> getAmmoSlots();

    List<ItemSlot> getAddonSlots();

    List<ItemSlot> getUpgradeSlots();

    boolean canGenerateSolarPower();

    /**
     * Box bounds the area that is searched for candidate targets.
     */
    List<TargetEntity> getLivingEntities(Box box);

    Optional<TargetEntity> getEntity(int id);

    /**
     * The x, y, z arguments are the point the line of sight is traced from.
     */
    boolean hasLineOfSight(double x, double y, double z, TargetEntity target);

    void warnPlayer(TargetEntity target);
}
