package pellaren.omlib.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * A loader's screen registrar, bridged to one callback so the rest of the
 * screen setup is shared.
 */
public interface ScreenRegistrar {

	<M extends AbstractContainerMenu,
			S extends Screen
					& MenuAccess<M>>
	void register(
			MenuType<? extends M> type,
			MenuScreens.ScreenConstructor<M, S> factory);
}
