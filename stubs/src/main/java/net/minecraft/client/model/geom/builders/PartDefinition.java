// Stand-in for net.minecraft.client.model.geom.builders.PartDefinition (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeListBuilder.Box> boxes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeListBuilder.Box> boxes, PartPose pose) {
        this.boxes = boxes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String a0, CubeListBuilder a1, PartPose a2) {
        PartDefinition child = new PartDefinition(List.copyOf(a1.boxes), a2);
        children.put(a0, child);
        return child;
    }

    /** bake(texWidth, texHeight) */
    public ModelPart bake(int a0, int a1) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.bake(a0, a1)));
        // Cubes carry no mirror flag here, so a mirrored cube keeps its usual texture, unlike the
        // game, which flips it.
        ModelPart part = new ModelPart(boxes.stream().map(b -> new ModelPart.Cube(b.u(), b.v(), b.x(), b.y(), b.z(),
                b.width(), b.height(), b.depth(), a0, a1)).toList(), parts);
        part.loadPose(pose);
        return part;
    }
}
