package pellaren.omlib.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import pellaren.omlib.menu.LargeStackSlot;

/**
 * Base screen for menus that carry {@link LargeStackSlot}s: it draws their exact counts and adds
 * the count and limit to the tooltip.
 *
 * <p>The large slots are hidden (see {@link LargeStackSlot#setHidden}) while the vanilla screen
 * renders, then their stacks and counts are drawn on top.
 */
public abstract class LargeStackScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {

    /** Widest count drawn at full size; wider counts are scaled down to this width. */
    private static final int COUNT_WIDTH = 18;
    private static final int COUNT_RIGHT = 17;

    protected LargeStackScreen(T menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The finally block makes the slots visible again even if vanilla rendering throws, so
        // they never stay hidden.
        setLargeSlotsHidden(true);

        try {
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
        } finally {
            setLargeSlotsHidden(false);
        }

        // Drawn after vanilla so the stacks and counts sit on top of the slot backgrounds.
        renderLargeSlots(graphics, this.f_97735_, this.f_97736_);
    }

    @Override
    protected List<Component> m_280553_(ItemStack stack) {
        List<Component> lines = super.m_280553_(stack);

        if (this.f_97734_ instanceof LargeStackSlot slot) {
            int limit = slot.m_5866_(stack);

            // The line is added only when the slot allows more than the item's normal stack size;
            // the list is copied so super's result is not changed.
            if (limit > stack.m_41741_()) {
                lines = new ArrayList<>(lines);
                lines.add(Component.m_237110_("tooltip.omlib.slot_count", stack.m_41613_(), limit)
                        .m_130940_(ChatFormatting.GRAY));
            }
        }

        return lines;
    }

    private void setLargeSlotsHidden(boolean hidden) {
        for (Slot slot : this.f_97732_.f_38839_) {
            if (slot instanceof LargeStackSlot large) {
                large.setHidden(hidden);
            }
        }
    }

    private void renderLargeSlots(GuiGraphics graphics, int left, int top) {
        for (Slot slot : this.f_97732_.f_38839_) {
            if (slot instanceof LargeStackSlot && slot.m_6659_() && slot.m_6657_()) {
                renderLargeSlot(graphics, slot.m_7993_(), left + slot.f_40220_, top + slot.f_40221_);
            }
        }
    }

    private void renderLargeSlot(GuiGraphics graphics, ItemStack stack, int x, int y) {
        // A count of 1 shows no number, the same as vanilla.
        String count = stack.m_41613_() == 1 ? null : Integer.toString(stack.m_41613_());
        int width = count == null ? 0 : this.f_96547_.m_92895_(count);
        boolean small = width > COUNT_WIDTH;

        graphics.m_280168_().m_85836_();
        // Raised in z so the item draws above the slot highlight and background.
        graphics.m_280168_().m_252880_(0.0F, 0.0F, 100.0F);

        graphics.m_280480_(stack, x, y);
        graphics.m_280302_(this.f_96547_, stack, x, y, small ? "" : count);

        if (small) {
            /* Shrink the count so it fits the slot width. */
            float scale = COUNT_WIDTH / (float) width;

            graphics.m_280168_().m_252880_(x + COUNT_RIGHT, y + COUNT_RIGHT, 200.0F);
            graphics.m_280168_().m_85841_(scale, scale, 1.0F);
            // Drawn at negative width so the text ends at the slot's right edge, and a line height
            // up so it sits on the bottom edge.
            graphics.m_280056_(this.f_96547_, count, -width, -this.f_96547_.f_92710_ + 1, 0xFFFFFFFF, true);
        }

        graphics.m_280168_().m_85849_();
    }
}
