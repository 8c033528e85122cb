/*
 * Creates menu types whose client factory gets the container id, the inventory and the result of
 * m_130135_ on Forge's extra-data buffer. Block menus are opened with NetworkHooks.openScreen,
 * which writes pos into that buffer, while the server-side menu comes from the ServerFactory
 * through a SimpleMenuProvider titled with the given component.
 */
package pellaren.omlib.platform.forge;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.NetworkHooks;

import pellaren.omlib.compat.MenuCompat;
import pellaren.omlib.platform.Menus;

public final class ForgeMenus implements Menus {

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> createBlockMenuType(MenuCompat.ClientFactory<T> factory) {
        return IForgeMenuType.create((containerId, inventory, buf) -> factory.create(containerId, inventory, buf.m_130135_()));
    }

    @Override
    public void openBlockMenu(ServerPlayer player, Component title, BlockPos pos, MenuCompat.ServerFactory factory) {
        // The server factory is adapted by method reference to SimpleMenuProvider's constructor
        // callback.
        NetworkHooks.openScreen(player, new SimpleMenuProvider(factory::create, title), pos);
    }
}
