/*
 * Builds translatable components under the gui.openmodularturrets prefix; yesNo colours its answer
 * green for true and red for false, and labelled returns a mutable key component with the value
 * appended.
 */
package pellaren.openmodularturrets.client.screen;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Text helpers for the turret screens, built on {@code gui.openmodularturrets.*} keys.
 */
final class ScreenTexts {
    private ScreenTexts() {}

    static MutableComponent gui(String key) {
        return Component.m_237115_("gui.openmodularturrets." + key);
    }

    static Component yesNo(boolean value) {
        return gui(value ? "yes" : "no").m_130940_(value ? ChatFormatting.GREEN : ChatFormatting.RED);
    }

    /** {@code gui.openmodularturrets.KEY: value} */
    static MutableComponent labelled(String key, Component value) {
        return gui(key).m_130946_(": ").m_7220_(value);
    }
}
