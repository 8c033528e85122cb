// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent() {}
}
