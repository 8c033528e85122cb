// Stand-in for net.minecraftforge.registries.RegisterEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.Registry;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
        this.registryKey = registryKey;
    }

    /** Which registry this event is for. */
    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }
}
