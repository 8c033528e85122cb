/*
 * Builds translatable components under the gui.omlib. prefix; for example, gui("back") uses the
 * key gui.omlib.back.
 */
package pellaren.omlib.client.screen;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

final class ScreenTexts {

    private ScreenTexts() {
    }

    static MutableComponent gui(String key) {
        return Component.m_237115_("gui.omlib." + key);
    }
}
