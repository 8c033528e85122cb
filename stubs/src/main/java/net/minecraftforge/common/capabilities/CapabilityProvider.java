// Stand-in for net.minecraftforge.common.capabilities.CapabilityProvider (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.capabilities;

import java.util.List;

import net.jodah.typetools.TypeResolver;
import net.minecraft.core.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Base of objects that carry capabilities. Like Forge's lazy providers, the capabilities are gathered on the
 * first query, by posting {@code AttachCapabilitiesEvent<B>} on the game bus.
 */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private List<ICapabilityProvider> providers;
    private List<Runnable> listeners = List.of();
    private boolean valid = true;

    protected CapabilityProvider() {}

    @SuppressWarnings("unchecked")
    private void gather() {
        if (providers != null) return;
        Class<B> base = (Class<B>) TypeResolver.resolveRawArgument(CapabilityProvider.class, getClass());
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(base, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        providers = List.copyOf(event.getCapabilities().values());
        listeners = event.getListeners();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!valid) return LazyOptional.empty();
        gather();
        for (ICapabilityProvider provider : providers) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** Drops the capabilities (block entity removed): runs the attach listeners. */
    public void invalidateCaps() {
        valid = false;
        // Listeners run only if a query already gathered capabilities; Forge's lazy provider
        // gathers before invalidating.
        listeners.forEach(Runnable::run);
    }
}
