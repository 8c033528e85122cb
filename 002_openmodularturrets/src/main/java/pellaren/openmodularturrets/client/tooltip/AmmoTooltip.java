/*
 * Adds the hover lines for ammo items. When Shift is not held it adds only the shared Shift hint
 * from TurretBaseTooltip and stops; otherwise it adds a blue ammo label and a grey description
 * whose key is built from the item's ammo type.
 */
package pellaren.openmodularturrets.client.tooltip;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.openmodularturrets.item.AmmoItem;

/**
 * Ammo item hover text. The description comes from the
 * {@code tooltip.<namespace>.ammo.<path>} keys.
 */
public final class AmmoTooltip {

    private AmmoTooltip() {
    }

    public static void append(ItemStack stack, TooltipFlag flag, List<Component> lines) {
        if (!(stack.m_41720_() instanceof AmmoItem ammoItem)) return;
        if (!ClientCompat.hasShiftDown()) {
            lines.add(TurretBaseTooltip.shiftHint());
            return;
        }

        lines.add(Component.m_237119_());
        lines.add(Component.m_237115_("tooltip.openmodularturrets.ammo.label")
                .m_130940_(ChatFormatting.BLUE));

        lines.add(Component.m_237119_());
        // The key is built from the ammo type's namespace and path, so a type with namespace
        // openmodularturrets and path bullet reads tooltip.openmodularturrets.ammo.bullet, and
        // each ammo type needs its own entry.
        lines.add(Component.m_237115_("tooltip." + ammoItem.getAmmoType().getNamespace()
                        + ".ammo." + ammoItem.getAmmoType().getPath())
                .m_130940_(ChatFormatting.GRAY));
    }
}
