// Stand-in for net.minecraft.client.model.geom.ModelPart (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
  public float f_104203_;
  public float f_104204_;
  public float f_104205_;
    protected ModelPart() {}
    public void m_104301_(PoseStack a0, VertexConsumer a1, int a2, int a3) {}
    public ModelPart m_171324_(String a0) { return null; }
}
