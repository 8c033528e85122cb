// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    protected FMLJavaModLoadingContext() {}
    public static FMLJavaModLoadingContext get() { return null; }
    public IEventBus getModEventBus() { return null; }
}
