/*
 * The menu for picking a block entity's camouflage. It has 27 main-inventory slots and 9 hotbar
 * slots, then one display-only slot at index 36 that shows the current camo item. The server
 * factory keeps the CamoHost and fills the display from it. The client factory looks up the host
 * only to decide whether the light section is shown, and leaves host null. Disguise changes happen
 * only on the server, through setDisguiseFrom.
 */
package pellaren.omlib.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import pellaren.omlib.camo.CamoHost;
import pellaren.omlib.registry.ModMenus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Server-and-client menu for choosing a block's camouflage. */
public class CamoMenu extends AbstractContainerMenu {
    /**
     * This is a squared distance, so the player must stay within 8 blocks of the block centre.
     */
    private static final double MAX_DISTANCE_SQR = 64.0D;
    public static final int PHANTOM_SLOT = 36;
    public static final int PHANTOM_X = 80;
    public static final int PHANTOM_Y = 22;
    private static final int INVENTORY_SLOTS = 36;

    private final BlockPos pos;
    private final boolean showLight;
    @Nullable
    private final CamoHost host;
    private final SimpleContainer display = new SimpleContainer(1);

    public static CamoMenu client(final int containerId, final Inventory inventory, final BlockPos pos) {
        // Client menus get a null host, so stillValid passes and clicks change nothing on the
        // client.
        CamoHost clientHost = inventory.f_35978_.m_9236_().m_7702_(pos) instanceof CamoHost found ? found : null;
        return new CamoMenu(containerId, inventory, pos, null, clientHost != null && clientHost.supportsLight());
    }

    public static CamoMenu server(final int containerId, final Inventory inventory, final CamoHost host) {
        CamoMenu menu = new CamoMenu(containerId, inventory, host.m_58899_(), host, host.supportsLight());
        menu.display.m_6836_(0, host.disguiseRules().itemFor(host.getCamo()));
        return menu;
    }

    private CamoMenu(final int containerId, final Inventory inventory, final BlockPos pos,
            @Nullable final CamoHost host, final boolean showLight) {
        super(ModMenus.CAMO, containerId);
        this.pos = pos;
        this.host = host;
        this.showLight = showLight;
        int inventoryTop = inventoryTop(showLight);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Main rows use inventory indices 9 to 35; for example, row 1, column 2 is index
                // 9+2+9=20, placed at x=8+2*18=44.
                m_38897_(new Slot(inventory, 9 + column + row * 9, 8 + column * 18, inventoryTop + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            m_38897_(new Slot(inventory, column, 8 + column * 18, inventoryTop + 58));
        }
        // Refuses both placing and taking, so default transfer code cannot move real items through
        // the display; clicks on it are handled by the click override instead.
        m_38897_(new Slot(display, 0, PHANTOM_X, PHANTOM_Y) {

            @Override
            public boolean m_5857_(@NotNull ItemStack stack) {
                return false;
            }

            @Override
            public boolean m_8010_(@NotNull Player player) {
                return false;
            }
        });
    }

    public static int inventoryTop(final boolean showLight) {
        // The light section sits below the preview, pushing the inventory down.
        return showLight ? 106 : 62;
    }

    /**
     * Example: with the light section shown, the height is 106+82=188; without it, 62+82=144.
     */
    public static int imageHeight(final boolean showLight) {
        return inventoryTop(showLight) + 82;
    }

    public BlockPos getPos() {
        return pos;
    }

    public boolean showsLight() {
        return showLight;
    }

    @Override
    public void m_150399_(final int slotId, final int button, @NotNull final ClickType clickType,
            @NotNull final Player player) {
        // Clicks on the display slot never reach the default handling. Only a server PICKUP click
        // applies the carried stack, and an empty carried stack clears the disguise.
        if (slotId == PHANTOM_SLOT) {
            if (player instanceof ServerPlayer serverPlayer && clickType == ClickType.PICKUP) {
                setDisguiseFrom(serverPlayer, m_142621_());
            }
            return;
        }
        super.m_150399_(slotId, button, clickType, player);
    }

    @Override
    @NotNull
    public ItemStack m_7648_(@NotNull final Player player, final int index) {
        // Shift-clicking an inventory slot copies its stack into the disguise without moving any
        // items; returning an empty stack means nothing was transferred.
        if (index >= 0 && index < INVENTORY_SLOTS && player instanceof ServerPlayer serverPlayer) {
            setDisguiseFrom(serverPlayer, this.f_38839_.get(index).m_7993_());
        }
        return ItemStack.f_41583_;
    }

    private void setDisguiseFrom(final ServerPlayer player, final ItemStack stack) {
        if (this.host == null || this.host.m_58901_()) {
            return;
        }
        if (!this.host.canSetCamo(player)) {
            player.m_213846_(Component.m_237115_("message.omlib.not_owner"));
            return;
        }
        // An empty stack becomes a null disguise, which clears the camo. A non-empty stack the
        // rules reject sends the invalid message and leaves the camo unchanged.
        final BlockState disguise = stack.m_41619_() ? null : this.host.disguiseRules().disguiseFor(stack);
        if (!stack.m_41619_() && disguise == null) {
            player.m_213846_(this.host.disguiseRules().invalidMessage());
            return;
        }
        this.host.setCamo(disguise);
        this.display.m_6836_(0, this.host.disguiseRules().itemFor(disguise));
    }

    @Override
    public boolean m_6875_(@NotNull final Player player) {
        if (this.host == null) {
            return true;
        }
        // On the server, the menu closes once the host is removed, the player leaves range, or the
        // player holds neither camo nor light permission.
        return !this.host.m_58901_()
                && player.m_20238_(Vec3.m_82512_(this.pos)) < MAX_DISTANCE_SQR
                && (this.host.canSetCamo(player) || this.host.canChangeLight(player));
    }
}
