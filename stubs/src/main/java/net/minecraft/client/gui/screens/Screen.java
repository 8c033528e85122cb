// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.narration.NarratableEntry;
import org.lwjgl.glfw.GLFW;

/** A screen: init builds its widgets with the window's size, render draws them, input goes to them. */
public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
    public final Component f_96539_;
    public Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    public Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private boolean initialized;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** init(minecraft, width, height): called on open and resize */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        if (initialized) {
            m_232761_();
        } else {
            m_7856_();
        }
        initialized = true;
    }

    /** init() */
    protected void m_7856_() {}

    /** rebuildWidgets() */
    protected void m_232761_() {
        renderables.clear();
        children.clear();
        m_7522_(null);
        m_7856_();
    }

    /** addRenderableWidget(widget) */
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        // The widget is not kept for narration, unlike Minecraft, which also adds it to the
        // screen's narratables.
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    public List<? extends GuiEventListener> m_6702_() { return children; }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** renderBackground(graphics) */
    public void m_280273_(GuiGraphics graphics) {}

    /** tick() */
    public void m_86600_() {}

    /** removed(): closed or replaced */
    public void m_7861_() {}

    /** onClose() */
    public void m_7379_() { f_96541_.m_91152_(null); }

    /** shouldCloseOnEsc() */
    public boolean m_6913_() { return true; }

    /** isPauseScreen() */
    public boolean m_7043_() { return true; }

    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE && m_6913_()) {
            m_7379_();
            return true;
        }
        // Tab and arrow keys move no focus here, unlike Minecraft, which uses them to move focus
        // between widgets.
        return super.m_7933_(key, scanCode, modifiers);
    }

    /** hasShiftDown() */
    public static boolean m_96638_() {
        return Minecraft.m_91087_().m_91268_().isKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT)
                || Minecraft.m_91087_().m_91268_().isKeyDown(GLFW.GLFW_KEY_RIGHT_SHIFT);
    }
}
