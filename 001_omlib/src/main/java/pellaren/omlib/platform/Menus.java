package pellaren.omlib.platform;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import pellaren.omlib.compat.MenuCompat;

/**
 * Menu registration and opening that differ per loader.
 */
public interface Menus {

    <T extends AbstractContainerMenu> MenuType<T> createBlockMenuType(MenuCompat.ClientFactory<T> factory);

    /**
     * Opens a screen for {@code player} that constructs the screen's server-side
     * menu via {@code factory}.
     */
    void openBlockMenu(ServerPlayer player, Component title, BlockPos pos, MenuCompat.ServerFactory factory);
}
