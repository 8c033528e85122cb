// Stand-in for net.minecraft.client.model.geom.ModelLayerLocation (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayerLocation {
    protected ModelLayerLocation() {}
    public ModelLayerLocation(ResourceLocation a0, String a1) {}
}
