/*
 * Builds the hover text for memory cards from the data stored on the stack. With Shift held,
 * append writes three fixed description lines, then either an empty notice or the stored source
 * followed by the base, trust and camo sections. The base and camo sections appear only when the
 * data holds them, while the trust section is always shown. The helpers heading, line, white and
 * yesNo give every section the same look: a yellow --label-- heading followed by gold key: value
 * rows.
 */
package pellaren.openmodularturrets.client.tooltip;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

import pellaren.omlib.client.compat.ClientCompat;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.openmodularturrets.core.card.MemoryCardData;
import pellaren.openmodularturrets.item.MemoryCardItem;

public final class MemoryCardTooltip {

    private static final String TOOLTIP = "tooltip.openmodularturrets.memory_card.";
    private static final String GUI = "gui.openmodularturrets.";
    /**
     * Caps how many trusted player names are printed; the players beyond the cap are summed up in
     * one more_players line.
     */
    private static final int MAX_LISTED_PLAYERS = 8;

    private MemoryCardTooltip() {
    }

    public static void append(ItemStack stack, TooltipFlag flag, List<Component> lines) {
        if (!(stack.m_41720_() instanceof MemoryCardItem)) return;
        if (!ClientCompat.hasShiftDown()) {
            lines.add(TurretBaseTooltip.shiftHint());
            return;
        }

        for (String desc : List.of("desc1", "desc2", "desc3")) {
            lines.add(Component.m_237115_(TOOLTIP + desc).m_130940_(ChatFormatting.GRAY));
        }

        lines.add(Component.m_237119_());
        // When the card holds no data, the tooltip ends after the grey italic empty notice, and
        // none of the setting sections are built.
        Optional<MemoryCardData> data = MemoryCardItem.getData(stack);
        if (data.isEmpty()) {
            lines.add(Component.m_237115_(TOOLTIP + "empty")
                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
            return;
        }

        // The source enum name is lower-cased to form the key, so a source named TURRET_BASE would
        // read tooltip.openmodularturrets.memory_card.source.turret_base.
        lines.add(Component.m_237115_(TOOLTIP + "source." + data.get().source().name().toLowerCase())
                .m_130940_(ChatFormatting.AQUA));
        // Base and camo are null-checked before use. Trust is used without a check, so it must be
        // present whenever the card has data.
        if (data.get().base() != null) appendBase(data.get().base(), lines);
        appendTrust(data.get().trust(), lines);
        if (data.get().camo() != null) appendCamo(data.get().camo(), lines);
    }

    private static void appendBase(MemoryCardData.BaseSettings base, List<Component> lines) {
        lines.add(Component.m_237119_());
        lines.add(heading("base"));
        lines.add(line("mode", Component.m_237115_(base.mode().getTranslationKey()).m_130940_(ChatFormatting.GREEN)));
        lines.add(line("target", Component.m_237115_(GUI + (base.multiTargeting() ? "multi" : "single"))
                .m_130940_(ChatFormatting.WHITE)));
        lines.add(line("attack_mobs", yesNo(base.targetMobs())));
        lines.add(line("attack_neutrals", yesNo(base.targetPassive())));
        lines.add(line("attack_players", yesNo(base.targetPlayers())));
        // The range is printed as a plain white number with no unit.
        lines.add(line("range", white(String.valueOf(base.range()))));
    }

    private static void appendTrust(MemoryCardData.TrustSettings trust, List<Component> lines) {
        lines.add(Component.m_237119_());
        lines.add(heading("trust"));
        List<TrustedPlayer> players = trust.trustedPlayers();
        // The count line always shows the full total, even when the name list below is cut short.
        lines.add(line("trusted_players", white(String.valueOf(players.size()))));
        // subList is clamped to the list size. With 11 players, the first 8 are listed and the
        // check below adds more_players with the argument 3; with 5 players, all 5 are listed and
        // no extra line appears.
        for (TrustedPlayer player : players.subList(0, Math.min(MAX_LISTED_PLAYERS, players.size()))) {
            // Each entry is the name in grey, followed by the translated access level in dark
            // grey, keyed by the level's serialized name.
            lines.add(Component.m_237113_("  " + player.getName() + " ")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237115_("gui.omlib.access_level." + player.getAccessLevel().getSerializedName())
                            .m_130940_(ChatFormatting.DARK_GRAY)));
        }
        if (players.size() > MAX_LISTED_PLAYERS) {
            lines.add(Component.m_237110_(TOOLTIP + "more_players", players.size() - MAX_LISTED_PLAYERS)
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }

    private static void appendCamo(MemoryCardData.CamoSettings camo, List<Component> lines) {
        lines.add(Component.m_237119_());
        lines.add(heading("camo"));
        lines.add(line("disguise", disguiseName(camo.disguise())));
        // The light value and opacity rows appear only when the camo settings include a light
        // entry.
        if (camo.light() != null) {
            lines.add(line("light_value", white(String.valueOf(camo.light().value()))));
            lines.add(line("light_opacity", white(String.valueOf(camo.light().opacity()))));
        }
    }

    /**
     * Turns the stored disguise string into display text. Null shows the translated none key, and
     * an id that resolves in the block registry shows that block's name. A string that does not
     * parse, or that names no registered block, is shown as the raw string in white.
     */
    private static Component disguiseName(String disguise) {
        if (disguise == null) return Component.m_237115_(GUI + "none").m_130940_(ChatFormatting.WHITE);
        ResourceLocation id = ResourceLocation.m_135820_(disguise);
        // A null parse result becomes an empty lookup, so such strings fall through to the
        // raw-text branch.
        Optional<Block> block = id == null ? Optional.empty() : BuiltInRegistries.f_256975_.m_6612_(id);
        return block.isPresent()
                ? block.get().m_49954_().m_130940_(ChatFormatting.WHITE)
                : white(disguise);
    }

    /**
     * Wraps the section's .label key, under the memory card tooltip prefix, in -- marks and
     * colours the whole heading yellow.
     */
    private static Component heading(String key) {
        return Component.m_237113_("--")
                .m_7220_(Component.m_237115_(TOOLTIP + key + ".label"))
                .m_130946_("--")
                .m_130940_(ChatFormatting.YELLOW);
    }

    /**
     * Row labels are read under the gui.openmodularturrets prefix and coloured gold with the
     * colon. The value is appended as given and keeps its own colour.
     */
    private static Component line(String key, Component value) {
        return Component.m_237115_(GUI + key).m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_(": ").m_130940_(ChatFormatting.GOLD))
                .m_7220_(value);
    }

    private static MutableComponent white(String text) {
        return Component.m_237113_(text).m_130940_(ChatFormatting.WHITE);
    }

    /**
     * Yes shows in green and no in red, both taken from gui.openmodularturrets keys.
     */
    private static Component yesNo(boolean value) {
        return Component.m_237115_(GUI + (value ? "yes" : "no"))
                .m_130940_(value ? ChatFormatting.GREEN : ChatFormatting.RED);
    }
}
