package pellaren.openmodularturrets.client.render;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Loader-neutral seam for registering block-entity renderers. Each loader client
 * entrypoint adapts its own mechanism to this interface, and the shared
 * registration code stays loader-agnostic.
 */
public interface BlockEntityRendererRegistrar {

    <T extends BlockEntity> void register(BlockEntityType<? extends T> type,
                                          BlockEntityRendererProvider<T> provider);
}
