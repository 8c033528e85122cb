/*
 * Implements the Energy service over Forge's IEnergyStorage capability, read from item stacks and
 * from block entities. Battery discharge simulates both sides before anything is committed. Block
 * push simulates only the source side and lets the neighbour receive for real. Long RF amounts are
 * narrowed to int through ForgeEnergyHandler.clamp before they reach Forge.
 */
package pellaren.omlib.platform.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

import pellaren.omlib.core.energy.EnergyStore;
import pellaren.omlib.platform.Energy;

import org.jetbrains.annotations.Nullable;

/**
 * RF plumbing on top of Forge's energy capability.
 */
public final class ForgeEnergy implements Energy {

    @Override
    public boolean isBattery(ItemStack stack) {
        IEnergyStorage energyStorage = itemEnergy(stack);
        // A stack whose storage refuses extraction does not count as a battery.
        return energyStorage != null && energyStorage.canExtract();
    }

    @Override
    public long dischargeItem(Container container, int slot, EnergyStore target, long maxAmount) {
        IEnergyStorage battery = itemEnergy(container.m_8020_(slot));
        if (battery == null) {
            return 0L;
        }
        // Simulates both ends first: the battery offers at most maxAmount, clamped to int, and the
        // target reports how much of that offer it would take. For example, a battery holding 500
        // with maxAmount 1000 offers 500, and a target with room for 200 accepts 200.
        long accepted = target.insert(battery.extractEnergy(ForgeEnergyHandler.clamp(maxAmount), true), true);
        // Only the accepted amount is really extracted, and that same moved amount is then really
        // inserted, so neither side is charged for RF the other did not take.
        int moved = battery.extractEnergy(ForgeEnergyHandler.clamp(accepted), false);
        target.insert(moved, false);
        if (moved > 0) {
            container.m_6596_();
        }
        return moved;
    }

    @Override
    public long pushToBlock(Level level, BlockPos pos, Direction side, EnergyStore source, long maxAmount) {
        // Returns 0 when m_46749_ is false, before any block entity lookup.
        if (!level.m_46749_(pos)) {
            return 0L;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity == null) {
            return 0L;
        }
        IEnergyStorage target = blockEntity.getCapability(ForgeCapabilities.ENERGY, side).resolve().orElse(null);
        if (target == null) {
            return 0L;
        }
        // The source is simulated up to maxAmount, the neighbour receives for real, and then only
        // the amount it accepted is really taken from the source.
        int accepted = target.receiveEnergy(ForgeEnergyHandler.clamp(source.extract(maxAmount, true)), false);
        source.extract(accepted, false);
        return accepted;
    }

    @Nullable
    private static IEnergyStorage itemEnergy(ItemStack stack) {
        // When m_41619_ is true, null is returned without querying the capability.
        return stack.m_41619_() ? null : stack.getCapability(ForgeCapabilities.ENERGY).resolve().orElse(null);
    }
}
