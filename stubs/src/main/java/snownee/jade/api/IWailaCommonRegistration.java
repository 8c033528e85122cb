// Stand-in for snownee.jade.api.IWailaCommonRegistration (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface IWailaCommonRegistration {
    void registerBlockDataProvider(IServerDataProvider<BlockAccessor> a0, Class<? extends BlockEntity> a1);
}
