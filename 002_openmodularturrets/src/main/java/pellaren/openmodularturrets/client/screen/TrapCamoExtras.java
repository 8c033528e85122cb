/*
 * Adds camo-trap widgets to a camouflage screen and leaves every other host untouched. The
 * trusted-players button is always added for a trap, enabled only for admins, and an owner also
 * gets a disown button outside the panel. Both paths return to camouflage by asking the server to
 * reopen the menu for the same position, not by holding a reference to the calling screen, so the
 * caller supplies only the panel geometry and a callback that adds each widget.
 */
package pellaren.openmodularturrets.client.screen;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

import pellaren.omlib.camo.CamoHost;
import pellaren.omlib.client.compat.ClientNetworkCompat;
import pellaren.omlib.client.screen.DisownConfirm;
import pellaren.omlib.client.screen.TrustedPlayersScreen;
import pellaren.omlib.network.CamoPackets;
import pellaren.omlib.network.OMLibPackets;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;

/**
 * Extra camouflage screen widgets for the camo trap: the trusted-players button
 * and the disown button. A no-op for any host but a {@link CamoTrapBlockEntity}.
 */
public final class TrapCamoExtras {
    private TrapCamoExtras() {}

    public static void addWidgets(CamoHost host, BlockPos pos, int left, int top, int width,
                                  Consumer<AbstractWidget> adder) {
        if (!(host instanceof CamoTrapBlockEntity trap)) return;

        Minecraft minecraft = Minecraft.m_91087_();

        // Right-aligns the 64-wide button 8 pixels inside the panel, e.g. left 100 and width 176
        // give x = 204, ending at 268.
        Button trusted = Button.m_253074_(ScreenTexts.gui("trusted"),
                        btn -> openTrustedPlayers(pos))
                .m_252987_(left + width - 8 - 64, top + 22 - 1, 64, 20)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_("tooltip.openmodularturrets.trusted_player_gui")))
                .m_253136_();
        adder.accept(trusted);
        // Set after adding, so non-admins still get the button but with this flag false; with no
        // local player it is false too.
        trusted.f_93623_ = minecraft.f_91074_ != null
                && trap.getTrustManager().isAdmin(PlayerAdapter.info(minecraft.f_91074_));

        if (minecraft.f_91074_ != null
                && trap.getTrustManager().isOwner(PlayerAdapter.info(minecraft.f_91074_))) {
            // Sits 4 pixels to the right of the panel; after confirming, the server is asked to
            // reopen the camouflage menu.
            adder.accept(DisownConfirm.button(left + width + 4, top + 22 - 1, 80, pos,
                    () -> ClientNetworkCompat.sendToServer(OMLibPackets.OPEN_CAMO_MENU,
                            new CamoPackets.OpenMenu(pos))));
        }
    }

    private static void openTrustedPlayers(BlockPos pos) {
        Minecraft minecraft = Minecraft.m_91087_();
        // When the trusted-players screen finishes, the server is asked to reopen the camouflage
        // menu for this position.
        minecraft.m_91152_(new TrustedPlayersScreen(pos,
                () -> ClientNetworkCompat.sendToServer(OMLibPackets.OPEN_CAMO_MENU, new CamoPackets.OpenMenu(pos))));
    }
}
