package pellaren.openmodularturrets.compat.jade;

import pellaren.omlib.blockentity.OwnedBlockEntity;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/**
 * Jade integration: registers the server data providers for turret bases, turrets and owned blocks,
 * and hands client registration to a separate client plugin.
 *
 * <p>The client plugin is loaded reflectively by name, so this class does not link against it; a
 * failure to create it becomes an {@link IllegalStateException}.</p>
 */
@WailaPlugin
public class OMTJadePlugin implements IWailaPlugin {

    /** Referenced as a {@code String} so the client plugin class is only loaded in {@link #registerClient}. */
    private static final String CLIENT_PLUGIN = "pellaren.openmodularturrets.client.compat.jade.OMTJadeClientPlugin";

    @Override
    public void register(IWailaCommonRegistration registration) {
        // Each provider only writes data when the block entity at the cursor is of the matching
        // class.
        registration.registerBlockDataProvider(TurretBaseJadeProvider.INSTANCE, TurretBaseBlockEntity.class);
        registration.registerBlockDataProvider(TurretJadeProvider.INSTANCE, TurretBlockEntity.class);
        registration.registerBlockDataProvider(OwnedBlockJadeProvider.INSTANCE, OwnedBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        try {
            // The class is loaded only here, so the common plugin never links against client-only
            // code.
            IWailaPlugin clientPlugin = Class.forName(CLIENT_PLUGIN)
                    .asSubclass(IWailaPlugin.class)
                    .getDeclaredConstructor()
                    .newInstance();
            clientPlugin.registerClient(registration);
        } catch (ReflectiveOperationException e) {
            // A missing or unconstructible client plugin fails loudly rather than silently
            // skipping client registration.
            throw new IllegalStateException("Could not create the Jade client plugin " + CLIENT_PLUGIN, e);
        }
    }
}
