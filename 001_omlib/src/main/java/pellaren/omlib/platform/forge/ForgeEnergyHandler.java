package pellaren.omlib.platform.forge;

import net.minecraftforge.energy.IEnergyStorage;

import pellaren.omlib.core.energy.EnergyAccess;
import pellaren.omlib.core.energy.EnergyStore;

/**
 * Adapts any {@link EnergyAccess} to Forge's {@link IEnergyStorage}. RF amounts
 * wider than an int clamp at {@code Integer.MAX_VALUE} on the way out, and
 * negative amounts clamp at 0.
 */
public final class ForgeEnergyHandler implements IEnergyStorage {

    private final EnergyAccess access;

    public ForgeEnergyHandler(EnergyAccess access) {
        this.access = access;
    }

    static int clamp(long amount) {
        // Example: 5_000_000_000 becomes 2147483647 and -3 becomes 0.
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0, amount));
    }

    @Override
    public int receiveEnergy(int toReceive, boolean simulate) {
        return clamp(access.insert(toReceive, simulate));
    }

    @Override
    public int extractEnergy(int toExtract, boolean simulate) {
        return clamp(access.extract(toExtract, simulate));
    }

    @Override
    public int getEnergyStored() {
        return clamp(access.getAmount());
    }

    @Override
    public int getMaxEnergyStored() {
        return clamp(access.getCapacity());
    }

    @Override
    public boolean canExtract() {
        // A plain EnergyAccess has no extract limit, so a one-RF simulated extraction decides; an
        // empty one reports false.
        return access instanceof EnergyStore store ? store.getMaxExtract() > 0 : access.extract(1L, true) > 0L;
    }

    @Override
    public boolean canReceive() {
        // Accessors that are not an EnergyStore are always reported as receiving.
        return !(access instanceof EnergyStore store) || store.getMaxInsert() > 0;
    }
}
