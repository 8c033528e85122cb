// Stand-in for net.minecraftforge.eventbus.api.EventPriority (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.eventbus.api;



public enum EventPriority {
    LOWEST;
}
