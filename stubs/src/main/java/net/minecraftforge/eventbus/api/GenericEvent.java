// Stand-in for net.minecraftforge.eventbus.api.GenericEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    /** The type argument that generic listeners filter on. */
    public Type getGenericType() { return type; }
}
