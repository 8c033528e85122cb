/*
 * Adds hover text for Inventory Expander block items. When Shift is not held it adds the shared
 * Shift hint; otherwise it adds two grey description lines, and the first is filled with the
 * block's configured stack count.
 */
package pellaren.openmodularturrets.client.tooltip;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.openmodularturrets.block.misc.InventoryExpanderBlock;

public final class InventoryExpanderTooltip {

    private InventoryExpanderTooltip() {
    }

    public static void append(ItemStack stack, TooltipFlag flag, List<Component> lines) {
        // Both checks must pass: the item must be a BlockItem, and its block must be an
        // InventoryExpanderBlock. Any other stack adds nothing.
        if (!(stack.m_41720_() instanceof BlockItem blockItem)
                || !(blockItem.m_40614_() instanceof InventoryExpanderBlock expander)) return;
        if (!ClientCompat.hasShiftDown()) {
            lines.add(TurretBaseTooltip.shiftHint());
            return;
        }
        // The stacks value is passed as an argument of desc1 and comes from the block's own
        // setting, so each expander block shows its own count under the same key.
        lines.add(Component.m_237110_("tooltip.openmodularturrets.inventory_expander.desc1",
                expander.setting().stacks).m_130940_(ChatFormatting.GRAY));
        lines.add(Component.m_237115_("tooltip.openmodularturrets.inventory_expander.desc2")
                .m_130940_(ChatFormatting.GRAY));
    }
}
