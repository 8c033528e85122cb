package pellaren.omlib.blockentity;

import net.minecraft.core.Direction;

import pellaren.omlib.core.energy.EnergyAccess;
import pellaren.omlib.inventory.ItemAccess;

import org.jetbrains.annotations.Nullable;

/**
 * A host that exposes item and energy access per side.
 */
public interface TransferHost {
    /** Item access for {@code side}; the side may be null. */
    ItemAccess getItemAccess(@Nullable Direction side);

    /** Energy access for {@code side}, or null if none; the side may be null. */
    @Nullable
    EnergyAccess getEnergyAccess(@Nullable Direction side);
}
