/*
 * Creates the mod's config once at startup and serves it afterwards. init registers a
 * ConfigManager whose defaults are the built-in settings plus any add-on turret types, and whose
 * fixer checks every section field by field through a ConfigValidator. get then returns whatever
 * config the manager currently holds.
 */
package pellaren.openmodularturrets.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import pellaren.omlib.config.ConfigManager;
import pellaren.omlib.config.ConfigValidator;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * The mod's config, kept by omlib's {@link ConfigManager} under the mod id, so it is written to
 * the config folder, fixed where a value is bad and sent to joining players.
 */
public final class OMTConfig {

    /**
     * Null until init runs; a call to get before then throws.
     */
    private static ConfigManager<ConfigData> manager;

    private OMTConfig() {
    }

    /**
     * Reads the config, or writes it with the defaults. Add-on turret types get entries built from
     * their default stats, so every registered type has one. Runs once, after the plugins load.
     */
    public static void init(Map<TurretType, TurretStats> addonDefaults) {
        // The supplier builds a new ConfigData every time it is called, so each default config
        // includes the add-on entries.
        manager = ConfigManager.register(OMT.MOD_ID, ConfigData.class, () -> {
            ConfigData defaults = new ConfigData();
            // Adds each add-on type's defaults by id; an id that matches a built-in type
            // overwrites it.
            addonDefaults.forEach(defaults.turrets::add);
            return defaults;
        }, OMTConfig::fix);
    }

    /** The config in force: a server's while connected to one that sent it, else the local one. */
    public static ConfigData get() {
        return manager.get();
    }

    /** Drops malformed ids and pulls numbers back into their ranges. */
    private static void fix(ConfigData config, ConfigValidator validator) {
        ConfigData.General general = config.general;
        // Each entity list is replaced by the list the validator returns for it.
        general.blockedEntities = validator.ids("general.blockedEntities", general.blockedEntities);
        general.forcedHostileEntities = validator.ids("general.forcedHostileEntities", general.forcedHostileEntities);
        general.forcedNeutralEntities = validator.ids("general.forcedNeutralEntities", general.forcedNeutralEntities);
        // A leading # marks an item tag.
        List<String> bonusKeys = validator.filter("general.disposableAmmoDamageBonus",
                new ArrayList<>(general.disposableAmmoDamageBonus.keySet()),
                key -> ResourceLocation.m_135820_(key.startsWith("#") ? key.substring(1) : key) != null);
        // Drops from the map every key that the filter removed.
        general.disposableAmmoDamageBonus.keySet().retainAll(bonusKeys);
        // Each remaining bonus is kept between 0 and Integer.MAX_VALUE, under its own path name.
        general.disposableAmmoDamageBonus.replaceAll((key, bonus) ->
                validator.range("general.disposableAmmoDamageBonus." + key, bonus, 0, Integer.MAX_VALUE));

        ConfigData.Turrets turrets = config.turrets;
        // The sound volume stays between 0 and 1.
        turrets.turretSoundVolume = validator.range("turrets.turretSoundVolume", turrets.turretSoundVolume, 0.0, 1.0);
        turrets.turretWarningDistance = validator.range("turrets.turretWarningDistance",
                turrets.turretWarningDistance, 0, 64);
        turrets.turretTargetSearchTicks = validator.range("turrets.turretTargetSearchTicks",
                turrets.turretTargetSearchTicks, 1, 1200);
        // Runs over every type entry, add-ons included; each value gets a path such as
        // "turrets.types.<id>.baseRange".
        turrets.types.forEach((id, turret) -> {
            String name = "turrets.types." + id + ".";
            turret.baseRange = validator.range(name + "baseRange", turret.baseRange, 0, 64);
            // The lower bound of 1 keeps at least one tick between shots.
            turret.baseFireRate = validator.range(name + "baseFireRate", turret.baseFireRate, 1, 1200);
            turret.baseDamage = validator.range(name + "baseDamage", turret.baseDamage, 0, Integer.MAX_VALUE);
            turret.powerUsage = validator.range(name + "powerUsage", turret.powerUsage, 0, Integer.MAX_VALUE);
            turret.baseAccuracyDeviation = validator.range(name + "baseAccuracyDeviation",
                    turret.baseAccuracyDeviation, 0.0, 100.0);
            // At most 6, the same limit as baseMaxTurrets below.
            turret.maxSimultaneous = validator.range(name + "maxSimultaneous", turret.maxSimultaneous, 0, 6);
            turret.damageAmp = validator.range(name + "damageAmp", turret.damageAmp, 0.0, 10.0);
            turret.fireRateUpgrade = validator.range(name + "fireRateUpgrade", turret.fireRateUpgrade, 0.0, 10.0);
            turret.rangeUpgrade = validator.range(name + "rangeUpgrade", turret.rangeUpgrade, 0, 64);
            turret.accuracyUpgrade = validator.range(name + "accuracyUpgrade", turret.accuracyUpgrade, 0.0, 10.0);
            turret.efficiencyUpgrade = validator.range(name + "efficiencyUpgrade", turret.efficiencyUpgrade, 0.0, 1.0);
            turret.recyclerNegateChance = validator.range(name + "recyclerNegateChance",
                    turret.recyclerNegateChance, 0.0, 1.0);
            turret.recyclerAddChance = validator.range(name + "recyclerAddChance", turret.recyclerAddChance, 0.0, 1.0);
        });

        ConfigData.Bases bases = config.bases;
        // The claim spread limit is kept between 0 and 65536.
        bases.claimSpreadLimit = validator.range("bases.claimSpreadLimit", bases.claimSpreadLimit, 0, 65536);
        // Each tier's values get a path such as "bases.tiers.1.baseMaxCharge".
        bases.tiers.forEach((tier, base) -> {
            String name = "bases.tiers." + tier + ".";
            base.baseMaxCharge = validator.range(name + "baseMaxCharge", base.baseMaxCharge, 0, Integer.MAX_VALUE);
            base.baseMaxIo = validator.range(name + "baseMaxIo", base.baseMaxIo, 0, Integer.MAX_VALUE);
            base.baseMaxTurrets = validator.range(name + "baseMaxTurrets", base.baseMaxTurrets, 0, 6);
            base.baseAmmoStacks = validator.range(name + "baseAmmoStacks", base.baseAmmoStacks, 1, 64);
            // A hardness of -1 makes the block unbreakable.
            base.baseHardness = (float) validator.range(name + "baseHardness", base.baseHardness, -1.0, 3600000.0);
            base.baseBlastResistance = (float) validator.range(name + "baseBlastResistance",
                    base.baseBlastResistance, 0.0, 3600000.0);
        });
        // For expanders only explosion resistance and stacks are checked; a stack count of 0 is
        // allowed.
        config.expanders.tiers.forEach((tier, expander) -> {
            String name = "expanders.tiers." + tier + ".";
            expander.explosionResistance = validator.range(name + "explosionResistance",
                    expander.explosionResistance, 0.0, 3600000.0);
            expander.stacks = validator.range(name + "stacks", expander.stacks, 0, 64);
        });
        // For defense tiers, fence damage is limited to 0 to 1000 per tick.
        config.passiveDefense.tiers.forEach((tier, defense) -> {
            String name = "passiveDefense.tiers." + tier + ".";
            defense.explosionResistance = validator.range(name + "explosionResistance",
                    defense.explosionResistance, 0.0, 3600000.0);
            defense.fenceDamage = validator.range(name + "fenceDamage", defense.fenceDamage, 0.0, 1000.0);
        });

        // All generator and add-on energy values need only to be zero or more.
        ConfigData.Miscellaneous misc = config.miscellaneous;
        misc.generatorCapacity = validator.range("miscellaneous.generatorCapacity", misc.generatorCapacity,
                0, Integer.MAX_VALUE);
        misc.generatorMaxOutput = validator.range("miscellaneous.generatorMaxOutput", misc.generatorMaxOutput,
                0, Integer.MAX_VALUE);
        misc.generatorEnergyPerTick = validator.range("miscellaneous.generatorEnergyPerTick",
                misc.generatorEnergyPerTick, 0, Integer.MAX_VALUE);
        misc.redstoneReactorAddonGen = validator.range("miscellaneous.redstoneReactorAddonGen",
                misc.redstoneReactorAddonGen, 0, Integer.MAX_VALUE);
        misc.solarPanelAddonGen = validator.range("miscellaneous.solarPanelAddonGen", misc.solarPanelAddonGen,
                0, Integer.MAX_VALUE);
    }
}
