// Stand-in for net.minecraft.client.model.geom.builders.LayerDefinition (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;
    private final int width, height;

    private LayerDefinition(MeshDefinition mesh, int width, int height) {
        this.mesh = mesh;
        this.width = width;
        this.height = height;
    }

    public static LayerDefinition m_171565_(MeshDefinition a0, int a1, int a2) { return new LayerDefinition(a0, a1, a2); }

    /** bakeRoot(): a new part tree on each call */
    public ModelPart bakeRoot() { return mesh.m_171576_().bake(width, height); }
}
