// Stand-in for net.minecraft.client.gui.components.events.ContainerEventHandler (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.components.events;



public interface ContainerEventHandler extends GuiEventListener {

}
