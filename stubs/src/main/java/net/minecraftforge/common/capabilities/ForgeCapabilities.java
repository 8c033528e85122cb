// Stand-in for net.minecraftforge.common.capabilities.ForgeCapabilities (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.energy.IEnergyStorage;

public class ForgeCapabilities {
  public static final Capability<IEnergyStorage> ENERGY = null;
  public static final Capability<IItemHandler> ITEM_HANDLER = null;
    protected ForgeCapabilities() {}
}
