package pellaren.omlib.client;

import pellaren.omlib.client.compat.ClientNetworkCompat;
import pellaren.omlib.client.screen.CamoScreen;
import pellaren.omlib.config.ConfigManager;
import pellaren.omlib.network.OMLibPackets;
import pellaren.omlib.registry.ModMenus;

/**
 * Client-side setup for OMLib.
 */
public final class OMLibClient {

	private OMLibClient() {
	}

	public static void init() {
		// Server config received on join replaces the local one for that mod id.
		ClientNetworkCompat.registerHandler(OMLibPackets.CONFIG_SYNC,
				p -> ConfigManager.applyServerConfig(p.modId(), p.json()));
	}

	/**
	 * Called on disconnect to fall back to the local configs.
	 */
	public static void onDisconnect() {
		// Undoes applyServerConfig so server values do not outlive the connection.
		ConfigManager.useLocalConfigs();
	}

	/**
	 * Registers OMLib's screens through the given registrar.
	 */
	public static void registerScreens(final ScreenRegistrar registrar) {
		registrar.register(ModMenus.CAMO, CamoScreen::new);
	}
}
