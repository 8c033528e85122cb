// Stand-in for net.minecraft.client.gui.components.events.AbstractContainerEventHandler (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components.events;



public abstract class AbstractContainerEventHandler implements ContainerEventHandler {
    protected AbstractContainerEventHandler() {}
}
