package pellaren.omlib.platform;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import pellaren.omlib.core.energy.EnergyStore;

/**
 * RF behavior that differs per loader.
 */
public interface Energy {

    /**
     * True if the item is an energy battery that energy can be extracted from.
     */
    boolean isBattery(ItemStack stack);

    /**
     * Moves up to {@code maxAmount} RF from a battery stack in {@code container} at
     * {@code slot} into {@code target}.
     *
     * @return the RF moved, 0 if the stack isn't a battery.
     */
    long dischargeItem(Container container, int slot, EnergyStore target, long maxAmount);

    /**
     * Pushes up to {@code maxAmount} RF from {@code source} into the energy storage exposed
     * by the block at {@code pos} on {@code side}.
     *
     * @return the RF actually accepted.
     */
    long pushToBlock(Level level, BlockPos pos, Direction side, EnergyStore source, long maxAmount);
}
