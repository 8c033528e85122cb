// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;
import java.util.concurrent.*;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
    protected ParallelDispatchEvent() {}
    public CompletableFuture<Void> enqueueWork(Runnable a0) { return null; }
}
