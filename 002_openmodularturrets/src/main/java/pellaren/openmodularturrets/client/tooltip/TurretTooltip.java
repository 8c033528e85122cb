package pellaren.openmodularturrets.client.tooltip;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.config.ConfigData;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.TurretRegistry;

/**
 * The body of a turret's item tooltip: a gold warning when the turret ignores scattershot, and, while
 * shift is held, its description, required base tier, ammunition and energy use per shot.
 *
 * <p>The energy figure is the live config value, and the ammunition line names the ammo looked up in
 * the registry, falling back to the ammo id.</p>
 */
public final class TurretTooltip {

    private static final String PREFIX = "tooltip.openmodularturrets.";

    private TurretTooltip() {
    }

    /** Append turret content if {@code stack} is a turret item, or do nothing otherwise. */
    public static void append(ItemStack stack, TooltipFlag flag, List<Component> lines) {
        // Anything that is not a block item has no turret block behind it, so the tooltip is left
        // untouched.
        if (!(stack.m_41720_() instanceof BlockItem blockItem)) {
            return;
        }
        if (!(blockItem.m_40614_() instanceof TurretBlock turret)) {
            return;
        }

        TurretType type = turret.getTurretType();

        // The scattershot warning is shown whether or not shift is held.
        if (!type.usesScattershot()) {
            lines.add(translated("turret.ignores_scattershot").m_130940_(ChatFormatting.GOLD));
        }

        // Without shift only the hint is added; the config is not read at all in that case.
        if (!ClientCompat.hasShiftDown()) {
            lines.add(TurretBaseTooltip.shiftHint());
            return;
        }

        ConfigData.Turrets config = OMTConfig.get().turrets;

        // The description key uses the turret's own namespace, not PREFIX, so turrets from other
        // namespaces supply their own text.
        lines.add(Component.m_237115_(
                "tooltip." + type.getNamespace() + ".turret." + type.getPath() + ".description"
        ).m_130940_(ChatFormatting.GRAY));
        // An empty line separates the description from the value lines.
        lines.add(Component.m_237119_());

        lines.add(value("turret.tier", Component.m_237113_(String.valueOf(type.getRequiredBaseTier()))));
        // When the config says turrets need no ammo, every turret reads as taking none, even one
        // with an ammo type.
        lines.add(value("turret.ammo", ammo(type, config.doTurretsNeedAmmo)));
        lines.add(value("turret.energy",
                translated("turret.energy.per_shot", config.get(type).powerUsage)));
    }

    private static Component ammo(TurretType type, boolean ammoNeeded) {
        Optional<AmmoType> ammo = type.getAmmo();
        // Either no ammo type or ammo switched off in the config gives the "none" line.
        if (ammo.isEmpty() || !ammoNeeded) {
            return translated("turret.ammo.none");
        }
        // An ammo type missing from the registry is shown by its raw id instead of a translated
        // name.
        return TurretRegistry.ammo(ammo.get())
                .map(def -> def.displayName().get())
                .orElseGet(() -> Component.m_237113_(ammo.get().getId()));
    }

    private static Component value(String key, Component value) {
        return translated(key)
                .m_130940_(ChatFormatting.GRAY)
                .m_130946_(": ")
                .m_7220_(value.m_6881_().m_130940_(ChatFormatting.WHITE));
    }

    private static MutableComponent translated(String key, Object... args) {
        return Component.m_237110_(PREFIX + key, args);
    }
}
