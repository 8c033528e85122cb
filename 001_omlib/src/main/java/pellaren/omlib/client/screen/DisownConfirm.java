/*
 * Builds a red Disown button with a tooltip. Clicking it opens a confirmation dialog for the given
 * controller position. Confirming sends a Disown packet for that position and passes null to the
 * same call that opened the dialog. Cancelling runs the caller's onCancel instead.
 */
package pellaren.omlib.client.screen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

import pellaren.omlib.client.compat.ClientNetworkCompat;
import pellaren.omlib.network.OMLibPackets;
import pellaren.omlib.network.TrustPackets;

/**
 * A "Disown" button, plus the confirmation it opens.
 */
public final class DisownConfirm {

    private DisownConfirm() {
    }

    public static Button button(int x, int y, int width, BlockPos controller, Runnable onCancel) {
        return Button.m_253074_(ScreenTexts.gui("disown").m_130940_(ChatFormatting.RED),
                        b -> ask(controller, onCancel))
                .m_252987_(x, y, width, 20)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_("tooltip.omlib.disown")))
                .m_253136_();
    }

    private static void ask(BlockPos controller, Runnable onCancel) {
        Minecraft minecraft = Minecraft.m_91087_();

        // The callback captures controller and onCancel, so each dialog acts on the position it
        // was opened for.
        minecraft.m_91152_(new ConfirmScreen(confirmed -> {
            if (confirmed) {
                ClientNetworkCompat.sendToServer(OMLibPackets.DISOWN, new TrustPackets.Disown(controller));
                minecraft.m_91152_(null);
            } else {
                // On cancel, deciding which screen comes next is left entirely to onCancel.
                onCancel.run();
            }
        }, Component.m_237115_("gui.omlib.disown.title"), Component.m_237115_("gui.omlib.disown.warning")));
    }
}
