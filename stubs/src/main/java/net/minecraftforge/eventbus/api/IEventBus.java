// Stand-in for net.minecraftforge.eventbus.api.IEventBus (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.eventbus.api;

import java.util.function.*;

public interface IEventBus {
    default <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> a0, Consumer<T> a1) {}
    default <T extends Event> void addListener(Consumer<T> a0) {}
    default <T extends Event> void addListener(EventPriority a0, Consumer<T> a1) {}
}
