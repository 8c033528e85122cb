/*
 * Forge client entry point. It installs the client platform services first, then runs
 * OMLibClient.init. It then hooks logout to OMLibClient.onDisconnect and registers menu screens
 * during client setup. It also wraps baked models whose ids CamoModels.isCamoModel accepts in
 * ForgeCamoModel.
 */
package pellaren.omlib.client.platform.forge;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import pellaren.omlib.client.OMLibClient;
import pellaren.omlib.client.camo.CamoModels;
import pellaren.omlib.client.platform.ClientPlatform;

public final class OMLibForgeClient {

    public OMLibForgeClient(IEventBus modBus) {
        ClientPlatform.ensureInstalled();
        OMLibClient.init();
        MinecraftForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> OMLibClient.onDisconnect());
        // enqueueWork defers screen registration to the main thread instead of the parallel setup
        // work.
        modBus.addListener((FMLClientSetupEvent event) -> event.enqueueWork(
                () -> OMLibClient.registerScreens(MenuScreens::m_96206_)));
        // replaceAll swaps the wrapper in place and leaves every other model unchanged.
        modBus.addListener((ModelEvent.ModifyBakingResult event) -> event.getModels().replaceAll(
                (id, model) -> CamoModels.isCamoModel(id) ? new ForgeCamoModel(model) : model));
    }
}
