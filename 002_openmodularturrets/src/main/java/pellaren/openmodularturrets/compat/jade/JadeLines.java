/*
 * Builds the lines the Jade providers show, each a gold translated label and a gold ": " followed
 * by a value. Plain string values are shown in white, an owner line falls back to a green
 * "unowned" label when no name is given, and yes/no values are green or red.
 */
package pellaren.openmodularturrets.compat.jade;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.jetbrains.annotations.Nullable;

/**
 * The line construction the Jade providers share.
 */
public final class JadeLines {

    /**
     * Prefix for every translation key these lines use, including the labels passed in.
     */
    private static final String GUI = "gui.openmodularturrets.";

    private JadeLines() {
    }

    /** {@code label: value}, with the label in gold. */
    static Component line(String labelKey, Component value) {
        return Component.m_237115_(GUI + labelKey).m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_(": ").m_130940_(ChatFormatting.GOLD))
                .m_7220_(value);
    }

    static Component line(String labelKey, String value) {
        return line(labelKey, Component.m_237113_(value).m_130940_(ChatFormatting.WHITE));
    }

    /**
     * A null name means the block has no owner, so the unowned key replaces the name.
     */
    static Component ownerLine(@Nullable String ownerName) {
        return ownerName != null
                ? line("owner", ownerName)
                : line("owner", Component.m_237115_(GUI + "unowned").m_130940_(ChatFormatting.GREEN));
    }

    static MutableComponent yesNo(boolean value) {
        return Component.m_237115_(GUI + (value ? "yes" : "no"))
                .m_130940_(value ? ChatFormatting.GREEN : ChatFormatting.RED);
    }
}
