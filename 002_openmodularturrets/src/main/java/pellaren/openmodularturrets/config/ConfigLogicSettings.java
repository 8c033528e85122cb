/*
 * Serves the LogicSettings values straight from the config. No method keeps a copy: each reads
 * OMTConfig.get() anew, so a config that changes later, such as one a server sends, applies from
 * the next call on. OMTConfig.init must have run first, because get() dereferences the manager
 * that init assigns. Turret and base tier values are turned into their core types, and the entity
 * lists are copied into sets.
 */
package pellaren.openmodularturrets.config;

import java.util.Set;

import pellaren.openmodularturrets.core.settings.BaseTierStats;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * The {@link LogicSettings} the game runs with. Every accessor reads live from
 * {@link OMTConfig#get()} on each call.
 */
public final class ConfigLogicSettings implements LogicSettings {

    /**
     * The singleton instance.
     */
    public static final ConfigLogicSettings INSTANCE = new ConfigLogicSettings();

    /**
     * The private constructor means INSTANCE is the only instance.
     */
    private ConfigLogicSettings() {
    }

    @Override
    public TurretStats turret(TurretType type) {
        // Builds a fresh TurretStats on each call; a type with no config entry makes get return
        // null, and toStats then throws.
        return OMTConfig.get().turrets.get(type).toStats();
    }

    @Override
    public BaseTierStats baseTier(int tier) {
        // Only charge, I/O, turret count and ammo stacks go into BaseTierStats; hardness and blast
        // resistance are not read here.
        BaseSetting setting = OMTConfig.get().bases.tier(tier);
        return new BaseTierStats(setting.baseMaxCharge, setting.baseMaxIo, setting.baseMaxTurrets,
                setting.baseAmmoStacks);
    }

    @Override
    public int expanderStacks(int tier) {
        // Stacks per expander plate; a tier other than 1 to 3 gives null and throws.
        return OMTConfig.get().expanders.tier(tier).stacks;
    }

    @Override
    public int solarPanelGeneration() {
        return OMTConfig.get().miscellaneous.solarPanelAddonGen;
    }

    @Override
    public int redstoneReactorGeneration() {
        return OMTConfig.get().miscellaneous.redstoneReactorAddonGen;
    }

    @Override
    public boolean turretsNeedAmmo() {
        return OMTConfig.get().turrets.doTurretsNeedAmmo;
    }

    @Override
    public boolean dropTurretsOverMaxSimultaneous() {
        return OMTConfig.get().turrets.dropTurretsOverMaxSimultaneous;
    }

    @Override
    public boolean unownedBasesActive() {
        return OMTConfig.get().bases.unownedBasesActive;
    }

    @Override
    public boolean turretsConcealWithoutAddon() {
        return OMTConfig.get().turrets.canTurretsConcealWithoutAddon;
    }

    @Override
    public boolean globalCanTargetPlayers() {
        return OMTConfig.get().turrets.globalCanTargetPlayers;
    }

    @Override
    public boolean globalCanTargetNeutrals() {
        return OMTConfig.get().turrets.globalCanTargetNeutrals;
    }

    @Override
    public boolean globalCanTargetMobs() {
        return OMTConfig.get().turrets.globalCanTargetMobs;
    }

    @Override
    public Set<String> blockedEntities() {
        // Set.copyOf returns an unmodifiable copy and merges duplicate ids, so callers cannot
        // change the config through it.
        return Set.copyOf(OMTConfig.get().general.blockedEntities);
    }

    @Override
    public Set<String> forcedHostileEntities() {
        return Set.copyOf(OMTConfig.get().general.forcedHostileEntities);
    }

    @Override
    public Set<String> forcedNeutralEntities() {
        return Set.copyOf(OMTConfig.get().general.forcedNeutralEntities);
    }

    @Override
    public int turretWarningDistance() {
        return OMTConfig.get().turrets.turretWarningDistance;
    }

    @Override
    public int targetSearchTicks() {
        // The fixer keeps this between 1 and 1200 ticks.
        return OMTConfig.get().turrets.turretTargetSearchTicks;
    }
}
