// Stand-in for net.minecraft.client.model.geom.builders.MeshDefinition (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom.builders;



public class MeshDefinition {
    public MeshDefinition() {}
    public PartDefinition m_171576_() { return null; }
}
