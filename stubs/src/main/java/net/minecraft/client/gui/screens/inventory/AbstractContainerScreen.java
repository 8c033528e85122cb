// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import org.lwjgl.glfw.GLFW;
import java.util.*;

/**
 * A screen over a menu: the background, slots and labels sit at leftPos/topPos; a click on a slot goes to the
 * game mode as a pickup (a shift-click as a quick move), a number key over a slot swaps it with the hotbar.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    public final Component f_169604_;
    public int f_97726_ = 176;
    public int f_97727_ = 166;
    public int f_97728_ = 8;
    public int f_97729_ = 6;
    public int f_97730_ = 8;
    public int f_97731_;
    public final T f_97732_;
    public Slot f_97734_;
    public int f_97735_;
    public int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = Component.m_237115_("container.inventory");
        this.f_97731_ = f_97727_ - 94;
    }

    public T m_6262_() { return f_97732_; }

    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0.0F);
        f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6659_()) {
                ItemStack stack = slot.m_7993_();
                graphics.m_280480_(stack, slot.f_40220_, slot.f_40221_);
                graphics.m_280302_(f_96547_, stack, slot.f_40220_, slot.f_40221_, null);
                if (isHovering(slot, mouseX, mouseY)) {
                    f_97734_ = slot;
                }
            }
        }
        // No hovered-slot highlight or cursor stack is drawn, unlike Minecraft's render.
        m_280003_(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    /** renderBg(graphics, partialTick, mouseX, mouseY) */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** renderLabels(graphics, mouseX, mouseY) */
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0x404040, false);
    }

    /** renderTooltip(graphics, x, y): the hovered slot's tooltip */
    protected void m_280072_(GuiGraphics graphics, int x, int y) {
        if (f_97732_.m_142621_().m_41619_() && f_97734_ != null && f_97734_.m_6657_()) {
            graphics.m_280666_(f_96547_, m_280553_(f_97734_.m_7993_()), x, y);
        }
    }

    /** getTooltipFromContainerItem(stack) */
    protected List<Component> m_280553_(ItemStack stack) {
        // Always passes the same tooltip flag, unlike Minecraft, which picks it from the advanced
        // tooltips option.
        return stack.m_41651_(f_96541_.f_91074_, TooltipFlag.f_256752_);
    }

    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - f_97735_;
        double y = mouseY - f_97736_;
        return x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17 && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17;
    }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6659_() && isHovering(slot, mouseX, mouseY)) {
                return slot;
            }
        }
        return null;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        Slot slot = findSlot(mouseX, mouseY);
        // Middle clicks, double clicks, drags and clicks outside the window do nothing here,
        // unlike Minecraft.
        if (slot != null && (button == 0 || button == 1)) {
            m_6597_(slot, slot.f_40219_, button, m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
            return true;
        }
        return false;
    }

    /** slotClicked(slot, slotId, button, clickType) */
    protected void m_6597_(Slot slot, int slotId, int button, ClickType clickType) {
        f_96541_.f_91072_.m_171799_(f_97732_.f_38840_, slotId, button, clickType, f_96541_.f_91074_);
    }

    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (super.m_7933_(key, scanCode, modifiers)) {
            return true;
        }
        // E is fixed here, unlike Minecraft, which checks the inventory key binding.
        if (key == GLFW.GLFW_KEY_E) {
            m_7379_();
            return true;
        }
        // Number keys 1 to 9 swap the hovered slot with that hotbar slot, F with the offhand (40).
        if (f_97734_ != null && (key >= GLFW.GLFW_KEY_1 && key <= GLFW.GLFW_KEY_9 || key == GLFW.GLFW_KEY_F)) {
            m_6597_(f_97734_, f_97734_.f_40219_, key == GLFW.GLFW_KEY_F ? 40 : key - GLFW.GLFW_KEY_1, ClickType.SWAP);
            return true;
        }
        // Returns false, unlike Minecraft, which returns true for any key that reaches the end.
        return false;
    }

    public void m_86600_() {
        super.m_86600_();
        // Ticks without checking that the player is alive, unlike Minecraft, which closes the
        // container then.
        m_181908_();
    }

    /** containerTick() */
    protected void m_181908_() {}

    public void m_7379_() {
        f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }

    public void m_7861_() {
        if (f_96541_.f_91074_ != null) {
            f_97732_.m_6877_(f_96541_.f_91074_);
        }
    }

    public boolean m_7043_() { return false; }
}
