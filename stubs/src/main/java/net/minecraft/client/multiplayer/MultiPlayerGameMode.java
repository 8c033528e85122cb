// Stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

/** The client's actions that the server must also carry out. */
public class MultiPlayerGameMode {
    private final ClientPacketListener connection;

    public MultiPlayerGameMode(ClientPacketListener connection) {
        this.connection = connection;
    }

    /** useItemOn(player, hand, hit): a right-click on a block, carried out by the server (no client-side guess here). */
    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        ServerPlayer server = connection.getServerPlayer();
        return server.f_8941_.m_7179_(server, server.m_9236_(), server.m_21120_(hand), hand, hit);
    }

    /** handleInventoryMouseClick(containerId, slotId, button, clickType, player): applied here, then sent with the result. */
    public void m_171799_(int containerId, int slotId, int button, ClickType clickType, Player player) {
        AbstractContainerMenu menu = player.f_36096_;
        if (menu == null || menu.f_38840_ != containerId) {
            return;
        }
        ItemStack[] before = new ItemStack[menu.f_38839_.size()];
        for (int i = 0; i < before.length; i++) {
            before[i] = menu.f_38839_.get(i).m_7993_().m_41777_();
        }
        menu.m_150399_(slotId, button, clickType, player);
        Map<Integer, ItemStack> changed = new HashMap<>();
        for (int i = 0; i < before.length; i++) {
            ItemStack now = menu.f_38839_.get(i).m_7993_();
            if (now.m_41613_() != before[i].m_41613_() || !ItemStack.m_150942_(now, before[i])) {
                changed.put(i, now.m_41777_());
            }
        }
        connection.sendContainerClick(containerId, slotId, button, clickType, changed, menu.m_142621_().m_41777_());
    }
}
