package pellaren.omlib.compat;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import pellaren.omlib.platform.Platform;

/**
 * OMLib's container-menu seam: block menus are created and opened through the
 * platform layer rather than a loader-specific menu class.
 */
public final class MenuCompat {
    private MenuCompat() {
    }

    /**
     * Registers a block menu type built by the platform layer.
     */
    public static <T extends AbstractContainerMenu> MenuType<T> register(ResourceLocation id,
            ClientFactory<T> factory) {
        // Registers into the menu type registry; the menu type itself comes from the platform
        // layer, which keeps loader classes out of callers.
        return Registry.m_122965_(BuiltInRegistries.f_256818_, id,
                Platform.menus().createBlockMenuType(factory));
    }

    public static void open(ServerPlayer player, Component title, BlockPos pos, ServerFactory factory) {
        Platform.menus().openBlockMenu(player, title, pos, factory);
    }

    /** Creates a client menu for the block at the given position. */
    @FunctionalInterface
    public interface ClientFactory<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory, BlockPos pos);
    }

    /** Creates the server menu for the player opening it. */
    @FunctionalInterface
    public interface ServerFactory {
        AbstractContainerMenu create(int containerId, Inventory inventory, Player player);
    }
}
