// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
  public static final int f_118083_ = 10 << 16;
    protected OverlayTexture() {}
}
