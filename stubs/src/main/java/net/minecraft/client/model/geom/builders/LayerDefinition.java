// Stand-in for net.minecraft.client.model.geom.builders.LayerDefinition (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom.builders;



public class LayerDefinition {
    protected LayerDefinition() {}
    public static LayerDefinition m_171565_(MeshDefinition a0, int a1, int a2) { return null; }
}
