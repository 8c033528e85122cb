// Stand-in for net.minecraftforge.event.AttachCapabilitiesEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    protected AttachCapabilitiesEvent() {}
    public void addCapability(ResourceLocation a0, ICapabilityProvider a1) {}
    public void addListener(Runnable a0) {}
    public T getObject() { return null; }
}
