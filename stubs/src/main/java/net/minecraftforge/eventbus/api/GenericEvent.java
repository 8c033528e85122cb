// Stand-in for net.minecraftforge.eventbus.api.GenericEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.eventbus.api;



public class GenericEvent<T> extends Event {
    protected GenericEvent() {}
}
