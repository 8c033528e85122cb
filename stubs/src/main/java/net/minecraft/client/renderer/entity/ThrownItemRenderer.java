// Stand-in for net.minecraft.client.renderer.entity.ThrownItemRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    protected ThrownItemRenderer() {}
    public ThrownItemRenderer(EntityRendererProvider.Context a0) {}
}
