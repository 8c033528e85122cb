// Stand-in for net.minecraftforge.fml.event.IModBusEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.event;



public interface IModBusEvent {

}
