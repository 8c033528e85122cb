// Stand-in for snownee.jade.impl.WailaCommonRegistration (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaCommonRegistration;

/** The server data providers, each for a block-entity class and its subclasses. */
public class WailaCommonRegistration implements IWailaCommonRegistration {
    private final Map<IServerDataProvider<BlockAccessor>, Class<? extends BlockEntity>> blockDataProviders = new LinkedHashMap<>();

    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> a0, Class<? extends BlockEntity> a1) {
        // Re-registering a provider replaces its class; Jade keeps every registration.
        blockDataProviders.put(a0, a1);
    }

    /** The providers of this block entity, in registration order. */
    public List<IServerDataProvider<BlockAccessor>> getBlockNBTProviders(BlockEntity blockEntity) {
        return blockDataProviders.entrySet().stream().filter(e -> e.getValue().isInstance(blockEntity)).map(Map.Entry::getKey).toList();
    }
}
