// Stand-in for net.minecraftforge.common.capabilities.ForgeCapabilities (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.energy.IEnergyStorage;

public class ForgeCapabilities {
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>("net.minecraftforge.energy.IEnergyStorage");
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("net.minecraftforge.items.IItemHandler");

    protected ForgeCapabilities() {}
}
