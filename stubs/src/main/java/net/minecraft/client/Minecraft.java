// Stand-in for net.minecraft.client.Minecraft (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client;

import net.minecraft.world.phys.HitResult;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.Font;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;

public class Minecraft {
  public final Font f_91062_ = null;
  public final GameRenderer f_91063_ = null;
  public ClientLevel f_91073_;
  public LocalPlayer f_91074_;
  public HitResult f_91077_;
    protected Minecraft() {}
    public EntityModelSet m_167973_() { return null; }
    public BlockEntityRenderDispatcher m_167982_() { return null; }
    public static Minecraft m_91087_() { return null; }
    public void m_91152_(Screen a0) {}
    public Window m_91268_() { return null; }
    public RenderBuffers m_91269_() { return null; }
    public BlockRenderDispatcher m_91289_() { return null; }
    public float m_91296_() { return 0; }
    public BlockColors m_91298_() { return null; }
    public ClientPacketListener m_91403_() { return null; }
}
