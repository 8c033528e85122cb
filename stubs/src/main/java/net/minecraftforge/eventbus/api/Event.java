// Stand-in for net.minecraftforge.eventbus.api.Event (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.eventbus.api;



public class Event {
    protected Event() {}
    public void setCanceled(boolean a0) {}
}
