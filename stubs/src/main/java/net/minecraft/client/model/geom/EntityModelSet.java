// Stand-in for net.minecraft.client.model.geom.EntityModelSet (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom;



public class EntityModelSet {
    protected EntityModelSet() {}
    public ModelPart m_171103_(ModelLayerLocation a0) { return null; }
}
