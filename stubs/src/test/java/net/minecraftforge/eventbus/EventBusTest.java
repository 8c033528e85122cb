package net.minecraftforge.eventbus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import org.junit.jupiter.api.Test;

class EventBusTest {

    @Cancelable
    static class Ping extends Event {}

    static class Other extends Event {}

    static class Wrapped<T> extends GenericEvent<T> {
        Wrapped(Class<T> type) { super(type); }
    }

    private final List<String> seen = new ArrayList<>();

    private void onPing(Ping event) { seen.add("ref"); }

    @Test
    void listenersGetOnlyTheEventTypeOfTheirLambdaOrMethodReference() {
        EventBus bus = new EventBus();
        bus.addListener(this::onPing);
        bus.addListener((Other event) -> seen.add("other"));
        bus.post(new Ping());
        assertEquals(List.of("ref"), seen);
    }

    @Test
    void genericListenersGetOnlyTheirTypeArgument() {
        EventBus bus = new EventBus();
        bus.addGenericListener(String.class, (Wrapped<String> event) -> seen.add("string"));
        bus.post(new Wrapped<>(Integer.class));
        bus.post(new Wrapped<>(String.class));
        assertEquals(List.of("string"), seen);
    }

    @Test
    void lowestRunsLastAndNothingRunsAfterACancel() {
        EventBus bus = new EventBus();
        bus.addListener(EventPriority.LOWEST, (Ping event) -> seen.add("lowest"));
        bus.addListener((Ping event) -> seen.add("normal"));
        assertFalse(bus.post(new Ping()));
        bus.addListener((Ping event) -> event.setCanceled(true));
        assertTrue(bus.post(new Ping()));
        assertEquals(List.of("normal", "lowest", "normal"), seen);
    }
}
