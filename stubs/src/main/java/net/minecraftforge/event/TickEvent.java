// Stand-in for net.minecraftforge.event.TickEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
  public final TickEvent.Phase phase = null;
    protected TickEvent() {}
    public static class ClientTickEvent extends TickEvent {
        protected ClientTickEvent() {}
    }
    public enum Phase {
        END;
    }
}
