// Stand-in for net.minecraftforge.registries.RegisterEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.Registry;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    protected RegisterEvent() {}
    public ResourceKey<? extends Registry<?>> getRegistryKey() { return null; }
}
