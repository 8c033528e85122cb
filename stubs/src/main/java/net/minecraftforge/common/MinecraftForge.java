// Stand-in for net.minecraftforge.common.MinecraftForge (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus: world, player, client and capability events. */
    public static final IEventBus EVENT_BUS = new EventBus();

    protected MinecraftForge() {}
}
