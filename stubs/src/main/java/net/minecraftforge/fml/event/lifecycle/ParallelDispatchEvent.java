// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.*;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    protected ParallelDispatchEvent() {}

    /** Queues work for the main thread; it runs when the loader calls {@link #runEnqueuedWork()} after the dispatch. */
    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        work.add(() -> {
            // A throw leaves this future pending, unlike Forge's, which completes exceptionally.
            runnable.run();
            future.complete(null);
        });
        return future;
    }

    /** The loader's part: runs the queued work in order. */
    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
