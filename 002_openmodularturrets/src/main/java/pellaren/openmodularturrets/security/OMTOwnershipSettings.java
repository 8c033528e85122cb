package pellaren.openmodularturrets.security;

import pellaren.omlib.security.OwnershipSettings;
import pellaren.openmodularturrets.config.OMTConfig;

/**
 * Open Modular Turrets implementation of {@link OwnershipSettings}. Every accessor reads live from
 * {@link OMTConfig#get()} on each call.
 */
public final class OMTOwnershipSettings implements OwnershipSettings {

    /**
     * The singleton instance.
     */
    public static final OMTOwnershipSettings INSTANCE = new OMTOwnershipSettings();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private OMTOwnershipSettings() {
    }

    @Override
    public boolean operatorsCanAccessOwnedBlocks() {
        return OMTConfig.get().general.canOPAccessOwnedBlocks;
    }

    @Override
    public boolean damageTrustedPlayers() {
        // Read from the turrets section of the config, while the two boolean flags beside it come
        // from the general section.
        return OMTConfig.get().turrets.turretDamageTrustedPlayers;
    }

    @Override
    public int claimSpreadLimit() {
        return OMTConfig.get().bases.claimSpreadLimit;
    }

    @Override
    public boolean fakePlayersCanClaim() {
        return OMTConfig.get().general.fakePlayersCanClaim;
    }
}
