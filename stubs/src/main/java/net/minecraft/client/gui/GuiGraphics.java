// Stand-in for net.minecraft.client.gui.GuiGraphics (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.util.FormattedCharSequence;
import java.util.*;

public class GuiGraphics {
    protected GuiGraphics() {}
    public int m_280056_(Font a0, String a1, int a2, int a3, int a4, boolean a5) { return 0; }
    public PoseStack m_280168_() { return null; }
    public void m_280218_(ResourceLocation a0, int a1, int a2, int a3, int a4, int a5, int a6) {}
    public void m_280245_(Font a0, List<? extends FormattedCharSequence> a1, int a2, int a3) {}
    public void m_280302_(Font a0, ItemStack a1, int a2, int a3, String a4) {}
    public void m_280480_(ItemStack a0, int a1, int a2) {}
    public void m_280509_(int a0, int a1, int a2, int a3, int a4) {}
    public void m_280557_(Font a0, Component a1, int a2, int a3) {}
    public void m_280588_(int a0, int a1, int a2, int a3) {}
    public int m_280614_(Font a0, Component a1, int a2, int a3, int a4, boolean a5) { return 0; }
    public void m_280618_() {}
    public void m_280666_(Font a0, List<Component> a1, int a2, int a3) {}
}
