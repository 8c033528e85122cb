package pellaren.omlib.platform.forge;

import java.util.function.Function;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import pellaren.omlib.OMLib;
import pellaren.omlib.blockentity.TransferHost;
import pellaren.omlib.core.energy.EnergyAccess;
import pellaren.omlib.inventory.ItemAccess;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The per-block capability bridge, hooked by {@link OMLibForge} through
 * {@code AttachCapabilitiesEvent}. Every {@link TransferHost} block entity is
 * offered a provider; the host decides what it exposes by returning nothing
 * from the suppliers for sides without item or energy storage.
 */
final class ForgeBlockCapabilities implements ICapabilityProvider {

    private final Function<Direction, ItemAccess> items;
    private final Function<Direction, EnergyAccess> energy;
    private final SideCache itemCache = new SideCache();
    private final SideCache energyCache = new SideCache();

    ForgeBlockCapabilities(Function<Direction, ItemAccess> items, Function<Direction, EnergyAccess> energy) {
        this.items = items;
        this.energy = energy;
    }

    /**
     * Attaches a bridge to every block entity that is a {@link TransferHost}.
     */
    static void attach(AttachCapabilitiesEvent<BlockEntity> event) {
        if (event.getObject() instanceof TransferHost host) {
            ForgeBlockCapabilities capabilities = new ForgeBlockCapabilities(host::getItemAccess, host::getEnergyAccess);
            event.addCapability(OMLib.id("transfer"), capabilities);
            // Registered as an invalidation listener so every cached optional is invalidated when
            // the block entity drops its capabilities.
            event.addListener(capabilities::invalidate);
        }
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction side) {
        if (capability == ForgeCapabilities.ITEM_HANDLER) {
            // The supplier is asked on every query; the cache only decides whether the previous
            // optional can be reused.
            return itemCache.get(side, items.apply(side), ForgeItemHandler::new).cast();
        }
        if (capability == ForgeCapabilities.ENERGY) {
            return energyCache.get(side, energy.apply(side), ForgeEnergyHandler::new).cast();
        }
        return LazyOptional.empty();
    }

    void invalidate() {
        itemCache.invalidate();
        energyCache.invalidate();
    }

    /**
     * One optional per side (six faces, null = unspecified), rebuilt on demand if
     * the host swaps accessor instances and invalidated as a set when the block
     * entity drops its capabilities.
     */
    private static final class SideCache {

        /**
         * Seven slots: indexes 0 to 5 are the Direction ordinals, index 6 stands for the null
         * side.
         */
        private final Object[] accesses = new Object[7];
        private final LazyOptional<?>[] optionals = new LazyOptional[7];

        <A> LazyOptional<?> get(@Nullable Direction side, @Nullable A access, Function<A, ?> adapter) {
            int index = side == null ? 6 : side.ordinal();
            // The optional is rebuilt only when the supplier hands back a different accessor
            // instance; the stale one is invalidated first so holders drop the old adapter.
            if (optionals[index] == null || accesses[index] != access) {
                if (optionals[index] != null) {
                    optionals[index].invalidate();
                }
                accesses[index] = access;
                // A null accessor caches an empty optional, so a side without storage answers
                // empty until the supplier starts returning something.
                optionals[index] = access == null ? LazyOptional.empty() : LazyOptional.of(() -> adapter.apply(access));
            }
            return optionals[index];
        }

        /**
         * Clears both arrays so the next query after invalidation builds fresh optionals instead
         * of returning dead ones.
         */
        void invalidate() {
            for (int index = 0; index < optionals.length; index++) {
                if (optionals[index] != null) {
                    optionals[index].invalidate();
                }
                optionals[index] = null;
                accesses[index] = null;
            }
        }
    }
}
