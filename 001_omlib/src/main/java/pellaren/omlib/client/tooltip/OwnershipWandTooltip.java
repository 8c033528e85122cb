/*
 * Appends usage lines to the tooltip of a stack whose item is an OwnershipWandItem and leaves any
 * other tooltip unchanged. The final line reflects isSpreading for that particular stack.
 */
package pellaren.omlib.client.tooltip;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import pellaren.omlib.item.OwnershipWandItem;

/** Adds the ownership wand's three usage lines in grey and its spread mode line in aqua. */
public final class OwnershipWandTooltip {
    private static final String TOOLTIP = "tooltip.omlib.ownership_wand.";

    private OwnershipWandTooltip() {
    }

    public static void append(ItemStack stack, TooltipFlag flag, List<Component> tooltip) {
        if (!(stack.m_41720_() instanceof OwnershipWandItem)) {
            return;
        }
        // Order matters for display: the three grey usage lines come first, then the spread state
        // line.
        for (String usage : List.of("desc1", "desc2", "desc3")) {
            tooltip.add(Component.m_237115_(TOOLTIP + usage).m_130940_(ChatFormatting.GRAY));
        }
        tooltip.add(Component.m_237115_(TOOLTIP + (OwnershipWandItem.isSpreading(stack) ? "spread_on" : "spread_off"))
                .m_130940_(ChatFormatting.AQUA));
    }
}
