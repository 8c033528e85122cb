/*
 * Builds the turret base hover panel and supplies the Shift hint that the other tooltip appenders
 * in this package share. With Shift held, append reads the base's tier and looks up that tier's
 * BaseSetting in OMTConfig. It then prints the energy max and io values, the turret limit and a
 * stack size total, along with addon, upgrade and flavour lines chosen by tier.
 */
package pellaren.openmodularturrets.client.tooltip;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.openmodularturrets.block.base.TurretBaseBlock;
import pellaren.openmodularturrets.config.BaseSetting;
import pellaren.openmodularturrets.config.OMTConfig;

/**
 * Turret-base hover panel: a short description and the per-tier energy / limit numbers read from
 * {@link OMTConfig}.
 */
public final class TurretBaseTooltip {

    private static final String PREFIX = "tooltip.openmodularturrets.";

    /**
     * The item count of a full stack, used to turn the configured stack count into an item count.
     */
    private static final int FULL_STACK = 64;

    private TurretBaseTooltip() {
    }

    public static void append(ItemStack stack, TooltipFlag flag, List<Component> lines) {
        // Only block items whose block is a TurretBaseBlock get this panel; any other stack adds
        // nothing.
        if (!(stack.m_41720_() instanceof BlockItem blockItem)
                || !(blockItem.m_40614_() instanceof TurretBaseBlock turretBase)) return;
        if (!ClientCompat.hasShiftDown()) {
            lines.add(shiftHint());
            return;
        }

        int tier = turretBase.getTier();
        // The tier selects which config entry supplies every number shown below.
        BaseSetting setting = OMTConfig.get().bases.tier(tier);

        lines.add(text("turret_base.description"));
        lines.add(Component.m_237119_());
        lines.add(heading("energy.label", ChatFormatting.AQUA));
        lines.add(value("energy.max", setting.baseMaxCharge));
        lines.add(value("energy.io", setting.baseMaxIo));
        lines.add(Component.m_237119_());

        lines.add(heading("extras.label", ChatFormatting.GREEN));
        // Tier 1 gets only the addons.0 line. Tier 5 gets addons.2 with upgrade.2, and every other
        // tier gets addons.2 with upgrade.1.
        if (tier == 1) {
            lines.add(text("extras.addons.0"));
        } else {
            lines.add(text("extras.addons.2"));
            lines.add(text(tier == 5 ? "extras.upgrade.2" : "extras.upgrade.1"));
        }
        lines.add(value("turret_limit", setting.baseMaxTurrets));
        // The total is shown as items, not stacks, so a setting of 3 stacks shows 192.
        lines.add(value("max_stack_size", setting.baseAmmoStacks * FULL_STACK));
        lines.add(Component.m_237119_());

        // Tier 5 has its flavour text split over two keys.
        if (tier == 5) {
            lines.add(flavour("flavour.base.5a"));
            lines.add(flavour("flavour.base.5b"));
        } else {
            // Every other tier uses one key named after the tier, so tier 3 reads flavour.base.3.
            lines.add(flavour("flavour.base." + tier));
        }
    }

    /** The "hold Shift for more info" hint. */
    public static Component shiftHint() {
        // The highlighted key name is passed as an argument of the translated sentence.
        Component shift = Component.m_237115_(PREFIX + "shift")
                .m_130944_(ChatFormatting.YELLOW, ChatFormatting.ITALIC);
        return Component.m_237110_(PREFIX + "shift_detail", shift).m_130940_(ChatFormatting.GRAY);
    }

    private static MutableComponent text(String key) {
        return Component.m_237115_(PREFIX + key).m_130940_(ChatFormatting.GRAY);
    }

    /**
     * Wraps the translated label in -- marks and gives the whole line, marks included, the given
     * colour.
     */
    private static Component heading(String key, ChatFormatting colour) {
        return Component.m_237113_("--")
                .m_7220_(Component.m_237115_(PREFIX + key))
                .m_130946_("--")
                .m_130940_(colour);
    }

    /**
     * Builds a grey translated label, then a colon, then the number in white.
     */
    private static Component value(String label, int value) {
        return text(label).m_130946_(": ").m_7220_(Component.m_237113_(String.valueOf(value))
                .m_130940_(ChatFormatting.WHITE));
    }

    private static Component flavour(String key) {
        return Component.m_237115_(PREFIX + key).m_130940_(ChatFormatting.DARK_GRAY);
    }
}
