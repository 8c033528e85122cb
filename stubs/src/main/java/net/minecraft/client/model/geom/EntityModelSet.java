// Stand-in for net.minecraft.client.model.geom.EntityModelSet (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.client.ForgeHooksClient;

public class EntityModelSet {
    public EntityModelSet() {}

    /** bakeLayer(layer): a new part tree from the layer's definition */
    public ModelPart m_171103_(ModelLayerLocation a0) {
        LayerDefinition definition = ForgeHooksClient.layerDefinition(a0);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + a0);
        return definition.bakeRoot();
    }
}
