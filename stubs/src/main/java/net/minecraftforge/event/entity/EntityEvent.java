// Stand-in for net.minecraftforge.event.entity.EntityEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
    protected EntityEvent() {}
}
