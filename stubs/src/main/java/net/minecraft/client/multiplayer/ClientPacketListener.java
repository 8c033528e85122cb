// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEventPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;

/**
 * The client's end of its connection to the integrated server, in memory: what one end sends, the other handles at
 * once. The server's end is {@link ServerEnd}, set as the server player's connection while the client is joined.
 */
public class ClientPacketListener implements ClientGamePacketListener {
    private final Minecraft minecraft;
    private final ServerPlayer player;
    private final ServerEnd serverEnd = new ServerEnd();
    private boolean connected = true;

    /** Host: joins the server as the given server player. */
    public ClientPacketListener(Minecraft minecraft, ServerPlayer player) {
        this.minecraft = minecraft;
        this.player = player;
        serverEnd.f_9742_ = new Connection();
        player.f_8906_ = serverEnd;
        NetworkRegistry.setConnected(serverEnd.f_9742_, true);
    }

    /** Host: the server player this client plays as (the server's view of it). */
    public ServerPlayer getServerPlayer() { return player; }

    /** getConnection(): the one in-memory connection both ends share */
    public Connection m_6198_() { return serverEnd.f_9742_; }

    /** Host: closes the connection; nothing is delivered either way afterwards. */
    public void disconnect() {
        connected = false;
        NetworkRegistry.setConnected(serverEnd.f_9742_, false);
    }

    /** send(packet): a custom payload reaches the server's channel listeners with this client's player as sender. */
    public void m_104955_(Packet<?> packet) {
        // Only custom payloads reach the server here; the game's connection carries every packet
        // to the server.
        if (connected && packet instanceof NetworkDirection.Payload payload) {
            payload.deliver(player);
        }
    }

    /** Host: the client closed its menu (the game's container-close packet); the server closes the same menu. */
    public void sendContainerClose(int containerId) {
        AbstractContainerMenu menu = player.f_36096_;
        if (connected && menu != null && menu.f_38840_ == containerId) {
            menu.m_6877_(player);
            // The server menu becomes null here; the game sets it back to the player's inventory
            // menu.
            player.f_36096_ = null;
        }
    }

    /**
     * Host: a slot click the client already applied (the game's container-click packet): the server applies it to its
     * menu, takes the client's resulting stacks as what the client has, and sends back whatever differs.
     */
    public void sendContainerClick(int containerId, int slot, int button, ClickType clickType, Map<Integer, ItemStack> changed,
            ItemStack carried) {
        AbstractContainerMenu menu = player.f_36096_;
        if (!connected || menu == null || menu.f_38840_ != containerId || !menu.m_6875_(player)) {
            return;
        }
        // No slot-index or state-id check here; the game ignores an invalid slot and resends the
        // whole menu on a state-id mismatch.
        menu.suppressRemoteUpdates(true);
        menu.m_150399_(slot, button, clickType, player);
        changed.forEach(menu::setRemoteSlot);
        menu.setRemoteCarried(carried);
        menu.suppressRemoteUpdates(false);
        menu.m_38946_();
    }

    /** Host: whether the server still has the menu open that the client shows (it closes it when no longer valid). */
    public boolean isMenuOpen(int containerId) {
        return player.f_36096_ != null && player.f_36096_.f_38840_ == containerId;
    }

    /** A stack as a packet carries it: a copy whose count travels as a byte. */
    private static ItemStack wire(ItemStack stack) {
        ItemStack copy = stack.m_41777_();
        if (!copy.m_41619_()) {
            copy.m_41764_((byte) stack.m_41613_());
        }
        return copy;
    }

    /** Host: the chunk data sent on joining: every block entity's block, and its update tag; then the entities. */
    public void receiveLevel() {
        // Only blocks holding block entities reach the client here; the game's chunk data carries
        // every block.
        for (BlockEntity blockEntity : player.m_9236_().getBlockEntities()) {
            loadBlockEntity(blockEntity.m_58899_(), blockEntity.m_5995_());
        }
        for (Entity entity : player.m_9236_().getAllEntities()) {
            addEntity(new ClientboundAddEntityPacket(entity));
        }
    }

    /** handleAddEntity(packet): the entity type makes the client's copy (players come otherwise, and not here). */
    private void addEntity(ClientboundAddEntityPacket packet) {
        Entity entity = packet.getType().m_20615_(minecraft.f_91073_);
        if (entity != null) {
            entity.recreateFromPacket(packet);
            minecraft.f_91073_.m_7967_(entity);
        }
    }

    /**
     * A block entity's data reaching the client: the client level takes the block as the server has it (the chunk
     * data the game would send), then the block entity loads the tag.
     */
    private void loadBlockEntity(BlockPos pos, CompoundTag tag) {
        ClientLevel level = minecraft.f_91073_;
        BlockState state = player.m_9236_().m_8055_(pos);
        if (!state.equals(level.m_8055_(pos))) {
            level.m_7731_(pos, state, 3);
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity != null && tag != null) {
            blockEntity.m_142466_(tag);
        }
    }

    private AbstractContainerMenu clientMenu(AbstractContainerMenu serverMenu) {
        AbstractContainerMenu menu = minecraft.f_91074_ == null ? null : minecraft.f_91074_.f_36096_;
        return menu != null && menu.f_38840_ == serverMenu.f_38840_ ? menu : null;
    }

    /** The server's end: sends to this client, and syncs the server menus opened for it to the client menus. */
    public final class ServerEnd extends ServerGamePacketListenerImpl implements ContainerSynchronizer {
        /** send(packet) */
        public void m_9829_(Packet<?> packet) {
            if (!connected) {
                return;
            }
            if (packet instanceof NetworkDirection.Payload payload) {
                payload.deliver(null);
            } else if (packet instanceof ClientboundBlockEntityDataPacket data) {
                loadBlockEntity(data.getPos(), data.getTag());
            } else if (packet instanceof ClientboundBlockEventPacket event) {
                minecraft.f_91073_.m_7696_(event.getPos(), event.getBlock(), event.getB0(), event.getB1());
            } else if (packet instanceof ClientboundAddEntityPacket add) {
                addEntity(add);
            } else if (packet instanceof ClientboundTeleportEntityPacket move) {
                Entity entity = minecraft.f_91073_.m_6815_(move.getId());
                if (entity != null) {
                    // The entity jumps there at once here; the game moves it there over three
                    // ticks.
                    entity.m_146884_(move.getPos());
                    entity.m_146922_(move.getYRot());
                    entity.m_146926_(move.getXRot());
                }
            } else if (packet instanceof ClientboundRemoveEntitiesPacket remove) {
                for (int id : remove.getEntityIds()) {
                    Entity entity = minecraft.f_91073_.m_6815_(id);
                    if (entity != null) entity.m_142687_(Entity.RemovalReason.DISCARDED);
                }
            }
        }

        /** Opens a menu on the client (the game's open-screen packet): the menu type builds it from the extra data. */
        public <T extends AbstractContainerMenu> void openMenu(MenuType<T> type, int containerId, Component title, FriendlyByteBuf extraData) {
            if (!connected) {
                return;
            }
            MenuScreens.getScreenFactory(type).ifPresent(factory -> {
                T menu = type.create(containerId, minecraft.f_91074_.m_150109_(), extraData);
                Screen screen = factory.m_96214_(menu, minecraft.f_91074_.m_150109_(), title);
                minecraft.f_91074_.f_36096_ = menu;
                minecraft.m_91152_(screen);
            });
        }

        public void m_142589_(AbstractContainerMenu serverMenu, NonNullList<ItemStack> items, ItemStack carried, int[] data) {
            AbstractContainerMenu menu = clientMenu(serverMenu);
            if (connected && menu != null) {
                List<ItemStack> sent = NonNullList.create();
                items.forEach(stack -> sent.add(wire(stack)));
                // State id 0 here; the game sends the server menu's incremented state id.
                menu.m_182410_(0, sent, wire(carried));
                for (int i = 0; i < data.length; i++) {
                    menu.m_7511_(i, (short) data[i]);
                }
            }
        }

        public void m_142074_(AbstractContainerMenu serverMenu, int slot, ItemStack stack) {
            AbstractContainerMenu menu = clientMenu(serverMenu);
            if (connected && menu != null) {
                menu.m_182406_(slot, 0, wire(stack));
            }
        }

        public void m_142529_(AbstractContainerMenu serverMenu, ItemStack stack) {
            AbstractContainerMenu menu = clientMenu(serverMenu);
            if (connected && menu != null) {
                menu.m_142503_(wire(stack));
            }
        }

        /** The game sends data values as shorts, so only their low 16 bits arrive (sign-extended). */
        public void m_142145_(AbstractContainerMenu serverMenu, int id, int value) {
            AbstractContainerMenu menu = clientMenu(serverMenu);
            if (connected && menu != null) {
                menu.m_7511_(id, (short) value);
            }
        }
    }
}
