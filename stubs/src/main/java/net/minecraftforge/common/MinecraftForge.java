// Stand-in for net.minecraftforge.common.MinecraftForge (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
  public static final IEventBus EVENT_BUS = null;
    protected MinecraftForge() {}
}
