package pellaren.openmodularturrets.client.tooltip;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import pellaren.omlib.item.OwnershipWandItem;

/**
 * Appends the extra desc4 line to the OMLib Ownership Wand tooltip. The wand itself is a plain
 * OMLib item, so the rest of its hover text comes from OMLib.
 */
public final class OwnershipWandImmunityTooltip {

    private OwnershipWandImmunityTooltip() {
    }

    /**
     * Adds its line after whatever is already in the list, with no Shift check, so it always shows
     * for the wand.
     */
    public static void append(ItemStack stack, TooltipFlag flag, List<Component> lines) {
        if (!(stack.m_41720_() instanceof OwnershipWandItem)) return;
        lines.add(Component.m_237115_("tooltip.openmodularturrets.ownership_wand.desc4")
                .m_130940_(ChatFormatting.GRAY));
    }
}
