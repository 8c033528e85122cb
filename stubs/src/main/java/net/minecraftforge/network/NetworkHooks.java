// Stand-in for net.minecraftforge.network.NetworkHooks (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    protected NetworkHooks() {}

    /** openScreen(player, provider, pos): the block position is the extra data. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buf -> buf.m_130064_(pos));
    }

    /**
     * openScreen(player, provider, extraDataWriter): opens the server menu, then the client menu (built by the menu type
     * from the extra data) and its screen, and installs the synchronizer that sends the menu's contents.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().m_5776_()) {
            return;
        }
        if (player.f_36096_ != null) {
            player.f_36096_.m_6877_(player);
        }
        // A static counter shared by every player, unlike Forge, which advances the player's own
        // counter; both cycle 1 to 100.
        containerCounter = containerCounter % 100 + 1;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        player.f_36096_ = menu;
        if (player.f_8906_ instanceof ClientPacketListener.ServerEnd client) {
            client.openMenu(menu.m_6772_(), containerCounter, provider.m_5446_(), extraData);
            menu.m_150416_(client);
        }
    }
}
