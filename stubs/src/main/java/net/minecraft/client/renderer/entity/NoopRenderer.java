// Stand-in for net.minecraft.client.renderer.entity.NoopRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class NoopRenderer<T extends Entity> extends EntityRenderer<T> {
    protected NoopRenderer() {}
    public NoopRenderer(EntityRendererProvider.Context a0) {}
}
