/*
 * Holds every config value as public fields grouped into six sections, so the whole tree maps
 * field by field to JSON. Each section's constructor fills in the defaults, including the maps of
 * turret types and tiers. OMTConfig builds these defaults, adds entries for add-on turret types
 * through Turrets.add, and clamps values in its fixer. General also turns its string-keyed ammo
 * bonus map into typed item and tag maps on first use, and keeps them in transient fields.
 */
package pellaren.openmodularturrets.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * The mod's config, kept as JSON field by field. Every section's constructor gives its defaults
 * and touches neither the loaded config nor any registry.
 */
public final class ConfigData {
    /**
     * Each section starts out as its defaults, so a freshly built ConfigData is a complete default
     * config.
     */
    public General general = new General();
    public Turrets turrets = new Turrets();
    public Bases bases = new Bases();
    public Expanders expanders = new Expanders();
    public PassiveDefense passiveDefense = new PassiveDefense();
    public Miscellaneous miscellaneous = new Miscellaneous();

    /** Ammo, ownership and target lists. */
    public static final class General {
        public boolean useWhitelistForAmmo = true;
        public boolean canOPAccessOwnedBlocks = true;
        public boolean fakePlayersCanClaim = false;
        /** Entity ids that turrets never target. */
        public List<String> blockedEntities = new ArrayList<>();
        public List<String> forcedHostileEntities = new ArrayList<>();
        public List<String> forcedNeutralEntities = new ArrayList<>();
        /**
         * Damage a disposable ammo item adds, by item id or by {@code #}item tag; a positive bonus
         * makes the item disposable ammo.
         */
        public Map<String, Integer> disposableAmmoDamageBonus = new LinkedHashMap<>();

        /** Parsed from the bonus map on first use; never written to the file. */
        private transient Map<ResourceLocation, Integer> itemBonus;
        private transient Map<TagKey<Item>, Integer> tagBonus;

        public General() {
            // Keys without # are item ids; the # entry names an item tag.
            disposableAmmoDamageBonus.put("minecraft:cobblestone", 2);
            disposableAmmoDamageBonus.put("minecraft:dirt", 1);
            disposableAmmoDamageBonus.put("#minecraft:planks", 1);
        }

        /**
         * The result is parsed only once, so later edits to disposableAmmoDamageBonus do not show
         * up in it.
         */
        public Map<ResourceLocation, Integer> ammoItemDamageBonus() {
            parseBonus();
            return itemBonus;
        }

        /** Tag entries in the configured order. */
        public Map<TagKey<Item>, Integer> ammoTagDamageBonus() {
            parseBonus();
            return tagBonus;
        }

        private void parseBonus() {
            // Only tagBonus is checked: both caches are assigned together at the end, tagBonus
            // last, so a set tagBonus means itemBonus is set too.
            if (tagBonus != null) {
                return;
            }
            Map<ResourceLocation, Integer> items = new LinkedHashMap<>();
            Map<TagKey<Item>, Integer> tags = new LinkedHashMap<>();
            disposableAmmoDamageBonus.forEach((key, bonus) -> {
                if (key.startsWith("#")) {
                    // Strips the # and builds an item TagKey in Registries.f_256913_; for example
                    // "#minecraft:planks" maps the tag minecraft:planks to bonus 1.
                    tags.put(TagKey.m_203882_(Registries.f_256913_, ResourceLocation.m_135820_(key.substring(1))), bonus);
                } else {
                    // For example "minecraft:dirt" maps that id to bonus 1 in the item map.
                    items.put(ResourceLocation.m_135820_(key), bonus);
                }
            });
            itemBonus = items;
            tagBonus = tags;
        }
    }

    /** Turret switches and every turret type's stats. */
    public static final class Turrets {
        public boolean doTurretsNeedAmmo = true;
        public boolean turretBreakable = true;
        public boolean turretAlarmSound = true;
        public boolean turretWarnMessage = true;
        public double turretSoundVolume = 0.8;
        public boolean turretDamageTrustedPlayers = false;
        public boolean globalCanTargetPlayers = true;
        public boolean globalCanTargetNeutrals = true;
        public boolean globalCanTargetMobs = true;
        public boolean canTurretsConcealWithoutAddon = false;
        public boolean dropTurretsOverMaxSimultaneous = false;
        /** Blocks beyond a turret's base range at which untrusted players are warned. */
        public int turretWarningDistance = 5;
        public int turretTargetSearchTicks = 10;
        public boolean canRailgunDestroyBlocks = false;
        public boolean canGrenadesDestroyBlocks = false;
        public boolean canRocketsHome = true;
        public boolean canRocketsDestroyBlocks = false;
        public boolean canRocketsHurtEnderDragon = false;
        /** Stats by turret type id, add-on types included. */
        public Map<String, TurretSetting> types = new LinkedHashMap<>();

        /** The built-in types' defaults: range, ticks between shots, damage and energy per shot. */
        public Turrets() {
            // Builder arguments are range, ticks between shots, damage and energy per shot; for
            // example the machine gun gets range 14, a shot every 5 ticks, 2 damage and 40 energy.
            // The builder supplies the other stats.
            add(TurretType.DISPOSABLE_TURRET, TurretStats.builder(8, 30, 2, 10).build());
            add(TurretType.POTATO_CANNON_TURRET, TurretStats.builder(10, 25, 3, 20).build());
            add(TurretType.CROSSBOW_TURRET, TurretStats.builder(12, 20, 4, 30).build());
            add(TurretType.MELEE_TURRET, TurretStats.builder(3, 15, 5, 40).build());
            add(TurretType.MACHINE_GUN_TURRET, TurretStats.builder(14, 5, 2, 40).build());
            add(TurretType.INCENDIARY_TURRET, TurretStats.builder(14, 30, 3, 60).build());
            add(TurretType.GRENADE_TURRET, TurretStats.builder(16, 40, 6, 120).build());
            add(TurretType.SLOWING_TURRET, TurretStats.builder(12, 40, 1, 80).build());
            add(TurretType.ROCKET_TURRET, TurretStats.builder(20, 60, 12, 250).build());
            add(TurretType.TELEPORTER_TURRET, TurretStats.builder(14, 100, 1, 400).build());
            add(TurretType.ARC_TURRET, TurretStats.builder(16, 30, 8, 250).build());
            add(TurretType.LASER_TURRET, TurretStats.builder(20, 20, 6, 300).build());
            add(TurretType.RAILGUN_TURRET, TurretStats.builder(24, 80, 20, 800).build());
            add(TurretType.PLASMA_TURRET, TurretStats.builder(20, 15, 8, 350).build());
        }

        /** Never null for a registered type. */
        public TurretSetting get(TurretType type) {
            // Map lookup by id, so an id with no entry gives null.
            return types.get(type.getId());
        }

        /**
         * Also used by OMTConfig.init for add-on defaults; an id already present is replaced.
         */
        void add(TurretType type, TurretStats stats) {
            types.put(type.getId(), new TurretSetting(stats));
        }
    }

    /** One turret type's stats, as the {@link TurretStats} components. */
    public static final class TurretSetting {
        /**
         * The fields mirror TurretStats one to one, so the JSON can edit each stat.
         */
        public boolean enabled;
        public int baseRange;
        public int baseFireRate;
        public int baseDamage;
        public int powerUsage;
        public double baseAccuracyDeviation;
        public int maxSimultaneous;
        public double damageAmp;
        public double fireRateUpgrade;
        public int rangeUpgrade;
        public double accuracyUpgrade;
        public double efficiencyUpgrade;
        public double recyclerNegateChance;
        public double recyclerAddChance;

        TurretSetting(TurretStats stats) {
            enabled = stats.enabled();
            baseRange = stats.baseRange();
            baseFireRate = stats.baseFireRate();
            baseDamage = stats.baseDamage();
            powerUsage = stats.powerUsage();
            baseAccuracyDeviation = stats.baseAccuracyDeviation();
            maxSimultaneous = stats.maxSimultaneous();
            damageAmp = stats.damageAmp();
            fireRateUpgrade = stats.fireRateUpgrade();
            rangeUpgrade = stats.rangeUpgrade();
            accuracyUpgrade = stats.accuracyUpgrade();
            efficiencyUpgrade = stats.efficiencyUpgrade();
            recyclerNegateChance = stats.recyclerNegateChance();
            recyclerAddChance = stats.recyclerAddChance();
        }

        public TurretStats toStats() {
            // Arguments are positional and must stay in the order of TurretStats' constructor, or
            // values end up in the wrong stat.
            return new TurretStats(enabled, baseRange, baseFireRate, baseDamage, powerUsage, baseAccuracyDeviation,
                    maxSimultaneous, damageAmp, fireRateUpgrade, rangeUpgrade, accuracyUpgrade, efficiencyUpgrade,
                    recyclerNegateChance, recyclerAddChance);
        }
    }

    /** Turret base switches and tiers 1 to 5. */
    public static final class Bases {
        public boolean baseBreakable = true;
        public boolean allowBaseCamo = true;
        public boolean allowContraptionMovement = false;
        /** Whether a base with no owner may be active. */
        public boolean unownedBasesActive = false;
        public int claimSpreadLimit = 64;
        /**
         * Integer keys 1 to 5; tier() returns null for any other number.
         */
        public Map<Integer, BaseSetting> tiers = new LinkedHashMap<>();

        public Bases() {
            // Arguments are charge, I/O, turrets, ammo stacks, hardness and blast resistance; for
            // example tier 3 holds 150,000 energy, moves 500 I/O, carries 4 turrets and keeps 3
            // stacks per ammo slot.
            tiers.put(1, new BaseSetting(10_000, 100, 2, 1, 5.0f, 20.0f));
            tiers.put(2, new BaseSetting(50_000, 250, 3, 2, 10.0f, 40.0f));
            tiers.put(3, new BaseSetting(150_000, 500, 4, 3, 20.0f, 60.0f));
            tiers.put(4, new BaseSetting(400_000, 1_000, 5, 4, 30.0f, 90.0f));
            tiers.put(5, new BaseSetting(1_000_000, 2_500, 6, 5, 40.0f, 120.0f));
        }

        public BaseSetting tier(int tier) {
            return tiers.get(tier);
        }
    }

    /** Inventory expander tiers 1 to 3. */
    public static final class Expanders {
        /**
         * Integer keys 1 to 3; tier() returns null for any other number.
         */
        public Map<Integer, ExpanderSetting> tiers = new LinkedHashMap<>();

        public Expanders() {
            // Arguments are hardness, explosion resistance and stacks per plate.
            tiers.put(1, new ExpanderSetting(10.0, 20.0, 1));
            tiers.put(2, new ExpanderSetting(15.0, 30.0, 2));
            tiers.put(3, new ExpanderSetting(20.0, 40.0, 3));
        }

        public ExpanderSetting tier(int tier) {
            return tiers.get(tier);
        }
    }

    /** Passive defense tiers 1 to 5; hardness defaults to each tier's strength. */
    public static final class PassiveDefense {
        /**
         * Integer keys 1 to 5; tier() returns null for any other number.
         */
        public Map<Integer, DefenseSetting> tiers = new LinkedHashMap<>();

        public PassiveDefense() {
            // Arguments are hardness, explosion resistance and fence damage per tick.
            tiers.put(1, new DefenseSetting(10.0, 10.0, 1.0));
            tiers.put(2, new DefenseSetting(20.0, 20.0, 2.0));
            tiers.put(3, new DefenseSetting(30.0, 30.0, 3.0));
            tiers.put(4, new DefenseSetting(50.0, 50.0, 4.0));
            tiers.put(5, new DefenseSetting(80.0, 80.0, 5.0));
        }

        public DefenseSetting tier(int tier) {
            return tiers.get(tier);
        }
    }

    /** Generator and energy add-on output. */
    public static final class Miscellaneous {
        public int generatorCapacity = 100_000;
        public int generatorMaxOutput = 1_000;
        public int generatorEnergyPerTick = 50;
        /** Energy from one redstone dust; a block gives nine times as much. */
        public int redstoneReactorAddonGen = 500;
        /** Energy each tick in daylight. */
        public int solarPanelAddonGen = 5;
    }
}
