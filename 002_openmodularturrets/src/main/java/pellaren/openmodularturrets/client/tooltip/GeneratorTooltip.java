/*
 * Adds one line to the Generator item's hover text: the grey generator description when Shift is
 * held, otherwise the shared Shift hint from TurretBaseTooltip.
 */
package pellaren.openmodularturrets.client.tooltip;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.openmodularturrets.registry.ModItems;

/** The Generator item's short hover description, shown once Shift is held. */
public final class GeneratorTooltip {

    private GeneratorTooltip() {
    }

    public static void append(ItemStack stack, TooltipFlag flag, List<Component> lines) {
        // Any other item returns here and leaves the list unchanged.
        if (!stack.m_150930_(ModItems.GENERATOR)) return;
        lines.add(ClientCompat.hasShiftDown()
                ? Component.m_237115_("tooltip.openmodularturrets.generator").m_130940_(ChatFormatting.GRAY)
                : TurretBaseTooltip.shiftHint());
    }
}
