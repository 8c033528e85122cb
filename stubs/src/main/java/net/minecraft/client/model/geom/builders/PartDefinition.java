// Stand-in for net.minecraft.client.model.geom.builders.PartDefinition (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    protected PartDefinition() {}
    public PartDefinition m_171599_(String a0, CubeListBuilder a1, PartPose a2) { return null; }
}
