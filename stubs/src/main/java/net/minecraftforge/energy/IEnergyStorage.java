// Stand-in for net.minecraftforge.energy.IEnergyStorage (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.energy;



public interface IEnergyStorage {
    default boolean canExtract() { return false; }
    default int extractEnergy(int a0, boolean a1) { return 0; }
    default int receiveEnergy(int a0, boolean a1) { return 0; }
    default boolean canReceive() { return false; }
    default int getEnergyStored() { return 0; }
    default int getMaxEnergyStored() { return 0; }
}
