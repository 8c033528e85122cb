// Stand-in for net.minecraftforge.eventbus.EventBus (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.eventbus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, Class<?> eventType, Type filter, Consumer<Event> consumer) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        // A listener typed to a GenericEvent subclass is accepted here and then receives every
        // such event, whatever its type argument; Forge's bus rejects a generic event type in
        // addListener and asks for addGenericListener.
        add(priority, consumer, null);
    }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
        add(EventPriority.NORMAL, consumer, genericClassFilter);
    }

    @SuppressWarnings("unchecked")
    private synchronized void add(EventPriority priority, Consumer<?> consumer, Type filter) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (eventType == TypeResolver.Unknown.class) {
            throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
        }
        listeners.add(new Listener(priority, eventType, filter, (Consumer<Event>) consumer));
        // Stable sort: equal priorities keep their registration order.
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = List.copyOf(listeners);
        }
        for (Listener listener : snapshot) {
            if (event.isCanceled()) break;
            if (listener.eventType().isInstance(event)
                    && (listener.filter() == null || ((GenericEvent<?>) event).getGenericType() == listener.filter())) {
                listener.consumer().accept(event);
            }
        }
        return event.isCanceled();
    }
}
