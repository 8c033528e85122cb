// Stand-in for net.minecraftforge.eventbus.api.EventPriority (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.eventbus.api;

/** Listener order on a bus: NORMAL listeners run before LOWEST ones. */
public enum EventPriority {
    /**
     * Forge also defines HIGHEST, HIGH and LOW.
     */
    NORMAL, LOWEST;
}
