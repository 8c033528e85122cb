// Stand-in for net.minecraft.client.model.geom.ModelPart (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Quaternionf;

/** A baked part: its pose, its cubes and its named children. */
public class ModelPart {
    private float x, y, z;
  public float f_104203_;
  public float f_104204_;
  public float f_104205_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> a0, Map<String, ModelPart> a1) {
        cubes = a0;
        children = a1;
    }

    public void loadPose(PartPose a0) {
        x = a0.x;
        y = a0.y;
        z = a0.z;
        f_104203_ = a0.xRot;
        f_104204_ = a0.yRot;
        f_104205_ = a0.zRot;
    }

    public void m_104301_(PoseStack a0, VertexConsumer a1, int a2, int a3) {
        // Parts have no visible flag here, unlike Minecraft, where a hidden part and its children
        // are skipped.
        if (cubes.isEmpty() && children.isEmpty()) return;
        a0.m_85836_();
        a0.m_252880_(x / 16F, y / 16F, z / 16F);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) {
            a0.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
        for (Cube cube : cubes) cube.compile(a0.m_85850_(), a1, a2, a3);
        for (ModelPart child : children.values()) child.m_104301_(a0, a1, a2, a3);
        a0.m_85849_();
    }

    public ModelPart m_171324_(String a0) {
        ModelPart child = children.get(a0);
        if (child == null) throw new NoSuchElementException("Can't find part " + a0);
        return child;
    }

    /** A box in pixels: six faces, each drawn as one quad with the cube's texture corner. */
    public static class Cube {
        /** Corner indices (bit 2 = x, bit 1 = y, bit 0 = z) and normal of each face. */
        private static final int[][] FACES = {
                {0, 1, 5, 4, 0, -1, 0}, {2, 3, 7, 6, 0, 1, 0}, {0, 2, 6, 4, 0, 0, -1},
                {1, 3, 7, 5, 0, 0, 1}, {0, 1, 3, 2, -1, 0, 0}, {4, 5, 7, 6, 1, 0, 0}};
        private final float[][] corners = new float[8][];
        private final float u, v;

        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth,
                    float texWidth, float texHeight) {
            for (int i = 0; i < 8; i++) {
                corners[i] = new float[]{(i & 4) == 0 ? x : x + width, (i & 2) == 0 ? y : y + height,
                        (i & 1) == 0 ? z : z + depth};
            }
            u = texU / texWidth;
            v = texV / texHeight;
        }

        void compile(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay) {
            for (int[] face : FACES) {
                for (int i = 0; i < 4; i++) {
                    float[] c = corners[face[i]];
                    // Every vertex gets the cube's texture corner, unlike Minecraft, which maps
                    // each face onto its own area of the texture.
                    consumer.m_252986_(pose.m_252922_(), c[0] / 16F, c[1] / 16F, c[2] / 16F).m_6122_(255, 255, 255, 255)
                            .m_7421_(u, v).m_86008_(overlay).m_85969_(light)
                            .m_252939_(pose.m_252943_(), face[4], face[5], face[6]).m_5752_();
                }
            }
        }
    }
}
