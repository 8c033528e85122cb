package pellaren.openmodularturrets.client.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Loader-neutral seam for registering entity renderers — the counterpart of
 * {@link BlockEntityRendererRegistrar}: each loader client entrypoint adapts its
 * own mechanism to this interface and the shared registration code stays
 * loader-agnostic.
 */
public interface EntityRendererRegistrar {

    <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider);
}
