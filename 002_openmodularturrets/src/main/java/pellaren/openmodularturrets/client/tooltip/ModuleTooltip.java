/*
 * Writes hover text for upgrade and addon items. append first adds a line saying whether an
 * upgrade is for a turret base or a generator, and this line shows with or without Shift. With
 * Shift held, it then adds a coloured label and hands off to the branch for turret base upgrades,
 * generator upgrades or addons. Each branch switches on the item's type and adds fixed grey text
 * lines, usually ending with a dark grey flavour line. The two power addons also add a generation
 * number read from OMTConfig.
 */
package pellaren.openmodularturrets.client.tooltip;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.item.AddonItem;
import pellaren.openmodularturrets.item.GeneratorUpgradeItem;
import pellaren.openmodularturrets.item.TurretBaseUpgradeItem;
import pellaren.openmodularturrets.item.UpgradeItem;

public final class ModuleTooltip {

    private static final String PREFIX = "tooltip.openmodularturrets.";

    private ModuleTooltip() {
    }

    public static void append(ItemStack stack, TooltipFlag flag, List<Component> lines) {
        boolean upgrade = stack.m_41720_() instanceof UpgradeItem;
        boolean addon = stack.m_41720_() instanceof AddonItem;
        // Items that are neither UpgradeItem nor AddonItem add nothing.
        if (!upgrade && !addon) return;

        // This line is added before the Shift check, so it also shows in the short tooltip. An
        // upgrade that is neither subclass gets no machine line.
        if (stack.m_41720_() instanceof TurretBaseUpgradeItem) {
            lines.add(text("upgrade.machine.turret_base"));
        } else if (stack.m_41720_() instanceof GeneratorUpgradeItem) {
            lines.add(text("upgrade.machine.generator"));
        }

        if (!ClientCompat.hasShiftDown()) {
            lines.add(TurretBaseTooltip.shiftHint());
            return;
        }

        lines.add(Component.m_237119_());
        // The checks run in the same order as above, so a turret base upgrade takes the first
        // branch. An item matching none of the three types gets no label, and the tooltip ends
        // after the line added just before.
        if (stack.m_41720_() instanceof TurretBaseUpgradeItem upgradeItem) {
            lines.add(translated("upgrade.label").m_130940_(ChatFormatting.BLUE));
            lines.add(Component.m_237119_());
            appendUpgrade(upgradeItem, lines);
        } else if (stack.m_41720_() instanceof GeneratorUpgradeItem generatorItem) {
            lines.add(translated("generator_upgrade.label").m_130940_(ChatFormatting.BLUE));
            lines.add(Component.m_237119_());
            appendGeneratorUpgrade(generatorItem, lines);
        } else if (stack.m_41720_() instanceof AddonItem addonItem) {
            lines.add(translated("addon.label").m_130940_(ChatFormatting.RED));
            lines.add(Component.m_237119_());
            appendAddon(addonItem, lines);
        }
    }

    private static void appendUpgrade(TurretBaseUpgradeItem upgrade, List<Component> lines) {
        // Accuracy, efficiency, fire rate and range share the same opening lines and differ only
        // in their flavour text. Any type without a case adds nothing after the label.
        switch (upgrade.getUpgradeType()) {
            case ACCURACY -> {
                effectsAndStacking(lines);
                lines.add(flavour("upgrade.acc.flavour.a"));
                lines.add(flavour("upgrade.acc.flavour.b"));
            }
            case EFFICIENCY -> {
                effectsAndStacking(lines);
                lines.add(flavour("upgrade.eff.flavour"));
            }
            case FIRE_RATE -> {
                effectsAndStacking(lines);
                lines.add(flavour("upgrade.rof.flavour"));
            }
            case RANGE -> {
                effectsAndStacking(lines);
                lines.add(flavour("upgrade.range.flavour"));
            }
            // Scattershot skips the shared opening: it has its own two lines, a gold
            // scatter.ignored line, and the stacks line placed between spacer lines.
            case SCATTERSHOT -> {
                lines.add(text("upgrade.scatter.a"));
                lines.add(text("upgrade.scatter.b"));
                lines.add(translated("upgrade.scatter.ignored").m_130940_(ChatFormatting.GOLD));
                lines.add(Component.m_237119_());
                lines.add(text("upgrade.stacks"));
                lines.add(Component.m_237119_());
                lines.add(flavour("upgrade.scatter.flavour"));
            }
            case CREATIVE -> {
                lines.add(text("upgrade.creative.a"));
                lines.add(text("upgrade.creative.b"));
                lines.add(Component.m_237119_());
                lines.add(flavour("upgrade.creative.flavour"));
            }
            default -> {
            }
        }
    }

    private static void appendGeneratorUpgrade(GeneratorUpgradeItem upgrade, List<Component> lines) {
        // Only the energy multiplier type has text; any other generator upgrade type adds nothing
        // after its label.
        switch (upgrade.getUpgradeType()) {
            case ENERGY_MULTIPLIER -> {
                lines.add(text("upgrade.energy_multiplier.a"));
                lines.add(text("upgrade.energy_multiplier.b"));
                lines.add(text("upgrade.stacks"));
                lines.add(Component.m_237119_());
                lines.add(flavour("upgrade.energy_multiplier.flavour"));
            }
            default -> {
            }
        }
    }

    /**
     * This is the shared opening for the four stat upgrades: the turretinfo and stacks lines, then
     * a spacer before the flavour line that follows.
     */
    private static void effectsAndStacking(List<Component> lines) {
        lines.add(text("upgrade.turretinfo"));
        lines.add(text("upgrade.stacks"));
        lines.add(Component.m_237119_());
    }

    private static void appendAddon(AddonItem addon, List<Component> lines) {
        switch (addon.getAddonType()) {
            case CONCEALER -> {
                lines.add(text("addon.concealer.1"));
                lines.add(Component.m_237119_());
                lines.add(flavour("addon.concealer.flavour"));
            }
            case DAMAGE_AMP -> {
                // The damage amp reuses the upgrade.turretinfo key that the stat upgrades also
                // use.
                lines.add(text("upgrade.turretinfo"));
                lines.add(text("addon.amp.a.label"));
                lines.add(text("addon.amp.b.label"));
                lines.add(Component.m_237119_());
                lines.add(flavour("addon.amp.flavour"));
            }
            case RECYCLER -> {
                lines.add(text("addon.recycler.1"));
                lines.add(text("addon.recycler.2"));
                lines.add(Component.m_237119_());
                lines.add(flavour("addon.recycler.flavour"));
            }
            case REDSTONE_REACTOR -> {
                // The generation number is read from config when the line is built. With gen set
                // to 5, the line reads addon.redstone.a, then " 5 ", then addon.redstone.b.
                int gen = OMTConfig.get().miscellaneous.redstoneReactorAddonGen;
                lines.add(text("addon.redstone.a")
                        .m_130946_(" " + gen + " ").m_7220_(translated("addon.redstone.b")));
                lines.add(text("addon.redstone.c"));
                lines.add(Component.m_237119_());
                lines.add(flavour("addon.redstone.flavour"));
            }
            case SOLAR_PANEL -> {
                // Built the same way as the redstone line, using the solar panel generation value.
                int gen = OMTConfig.get().miscellaneous.solarPanelAddonGen;
                lines.add(text("addon.solar.a").m_130946_(" " + gen + " ").m_7220_(translated("addon.solar.b")));
                lines.add(Component.m_237119_());
                lines.add(flavour("addon.solar.flavour"));
            }
            case FAKE_DROPS -> {
                lines.add(text("addon.fakedrops.a"));
                lines.add(text("addon.fakedrops.b"));
                lines.add(text("addon.fakedrops.c"));
                lines.add(text("addon.fakedrops.d"));
                lines.add(Component.m_237119_());
                lines.add(flavour("addon.fakedrops.flavour"));
            }
            default -> {
            }
        }
    }

    /**
     * All keys here are relative to tooltip.openmodularturrets. translated leaves the colour to
     * the caller, text makes the line grey and flavour makes it dark grey.
     */
    private static MutableComponent translated(String key) {
        return Component.m_237115_(PREFIX + key);
    }

    private static MutableComponent text(String key) {
        return translated(key).m_130940_(ChatFormatting.GRAY);
    }

    private static Component flavour(String key) {
        return translated(key).m_130940_(ChatFormatting.DARK_GRAY);
    }
}
