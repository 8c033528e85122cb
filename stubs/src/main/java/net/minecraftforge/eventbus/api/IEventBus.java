// Stand-in for net.minecraftforge.eventbus.api.IEventBus (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.eventbus.api;

import java.util.function.*;

public interface IEventBus {
    /** Subscribes at NORMAL priority; the event type is read from the lambda or method reference. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    /** Subscribes to a generic event whose type argument is exactly {@code genericClassFilter}. */
    <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer);

    /** Runs the listeners by priority, then registration order; those after a cancel are skipped. Returns whether it was cancelled. */
    boolean post(Event event);
}
