// Stand-in for net.minecraftforge.energy.IEnergyStorage (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.energy;

/** Forge Energy storage, reached through the ENERGY capability. */
public interface IEnergyStorage {
    /** Adds up to {@code maxReceive}; returns what was (or, simulated, would be) accepted. */
    int receiveEnergy(int maxReceive, boolean simulate);

    /** Removes up to {@code maxExtract}; returns what was (or, simulated, would be) removed. */
    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();

    boolean canExtract();

    boolean canReceive();
}
