/*
 * Creates and registers every item of the mod. These are block items for the turret bases,
 * turrets, lever, generator, inventory expanders, hardened blocks, walls, fences and camo trap
 * from ModBlocks, plus ammo, crafting parts, upgrades, addons and tool items. All registration
 * goes through register or registerBlock, and both append the new item to the private ITEMS list,
 * so ALL lists every item in creation order. Everything runs as static field initializers from top
 * to bottom when the class initializes, so field order decides both registration order and the
 * order of ALL.
 */
package pellaren.openmodularturrets.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;

import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.item.OwnershipWandItem;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.GeneratorUpgradeType;
import pellaren.openmodularturrets.core.item.TurretBaseUpgradeType;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.item.AddonItem;
import pellaren.openmodularturrets.item.AmmoItem;
import pellaren.openmodularturrets.item.GeneratorUpgradeItem;
import pellaren.openmodularturrets.item.MemoryCardItem;
import pellaren.openmodularturrets.item.TurretBaseUpgradeItem;

public final class ModItems {

    /**
     * This must stay declared above every registering field, because those initializers call add
     * on it. If it came later it would still be null when they run.
     */
    private static final List<Item> ITEMS = new ArrayList<>();

    /**
     * A read-only view over ITEMS, so it also shows items added after this line runs.
     */
    public static final List<Item> ALL = Collections.unmodifiableList(ITEMS);

    public static final BlockItem TURRET_BASE_TIER_ONE = registerBlock(ModBlocks.TURRET_BASE_TIER_ONE);
    public static final BlockItem TURRET_BASE_TIER_TWO = registerBlock(ModBlocks.TURRET_BASE_TIER_TWO);
    public static final BlockItem TURRET_BASE_TIER_THREE = registerBlock(ModBlocks.TURRET_BASE_TIER_THREE);
    public static final BlockItem TURRET_BASE_TIER_FOUR = registerBlock(ModBlocks.TURRET_BASE_TIER_FOUR);
    public static final BlockItem TURRET_BASE_TIER_FIVE = registerBlock(ModBlocks.TURRET_BASE_TIER_FIVE);

    /**
     * Keys follow the iteration order of ModBlocks.TURRETS, and the map cannot be changed
     * afterwards.
     */
    public static final Map<TurretType, BlockItem> TURRETS = registerTurrets();

    public static final AmmoItem AMMO_BLAZING_CLAY = registerAmmo("ammo_blazing_clay", AmmoType.BLAZING_CLAY);
    public static final AmmoItem AMMO_BOLT = registerAmmo("ammo_bolt", AmmoType.BOLT);
    public static final AmmoItem AMMO_BULLET = registerAmmo("ammo_bullet", AmmoType.BULLET);
    public static final AmmoItem AMMO_FERRO_SLUG = registerAmmo("ammo_ferro_slug", AmmoType.FERRO_SLUG);
    public static final AmmoItem AMMO_GRENADE = registerAmmo("ammo_grenade", AmmoType.GRENADE);
    public static final AmmoItem AMMO_ROCKET = registerAmmo("ammo_rocket", AmmoType.ROCKET);

    public static final Item IO_BUS = register("io_bus", Item::new, new Item.Properties());
    public static final MemoryCardItem MEMORY_CARD = register("memory_card", MemoryCardItem::new,
            new Item.Properties().m_41487_(1));
    public static final OwnershipWandItem OWNERSHIP_WAND = register("ownership_wand", OwnershipWandItem::new,
            new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));

    /**
     * This has to be declared before the three registerTiered fields below. Moved lower, it would
     * still be null when they run, and the loop over it would fail.
     */
    private static final String[] TIER_NAMES = {"one", "two", "three", "four", "five"};
    /**
     * Each list holds five items, with index 0 being tier one, for example sensor_tier_one through
     * sensor_tier_five.
     */
    public static final List<Item> SENSORS = registerTiered("sensor");
    public static final List<Item> CHAMBERS = registerTiered("chamber");
    public static final List<Item> BARRELS = registerTiered("barrel");

    public static final TurretBaseUpgradeItem UPGRADE_ACCURACY = registerUpgrade(TurretBaseUpgradeType.ACCURACY);
    public static final TurretBaseUpgradeItem UPGRADE_EFFICIENCY = registerUpgrade(TurretBaseUpgradeType.EFFICIENCY);
    public static final TurretBaseUpgradeItem UPGRADE_FIRE_RATE = registerUpgrade(TurretBaseUpgradeType.FIRE_RATE);
    public static final TurretBaseUpgradeItem UPGRADE_RANGE = registerUpgrade(TurretBaseUpgradeType.RANGE);
    public static final TurretBaseUpgradeItem UPGRADE_SCATTER_SHOT = registerUpgrade(TurretBaseUpgradeType.SCATTERSHOT);
    public static final TurretBaseUpgradeItem UPGRADE_CREATIVE = registerUpgrade(TurretBaseUpgradeType.CREATIVE);
    /**
     * Built inline with the same upgrade_ prefix as registerUpgrade, because that helper only
     * produces TurretBaseUpgradeItem and this is a GeneratorUpgradeItem.
     */
    public static final GeneratorUpgradeItem UPGRADE_ENERGY_MULTIPLIER = register(
            "upgrade_" + GeneratorUpgradeType.ENERGY_MULTIPLIER.getSerializedName(),
            properties -> new GeneratorUpgradeItem(GeneratorUpgradeType.ENERGY_MULTIPLIER, properties),
            new Item.Properties());

    public static final AddonItem ADDON_CONCEALER = registerAddon(AddonType.CONCEALER);
    public static final AddonItem ADDON_DAMAGE_AMP = registerAddon(AddonType.DAMAGE_AMP);
    public static final AddonItem ADDON_RECYCLER = registerAddon(AddonType.RECYCLER);
    public static final AddonItem ADDON_REDSTONE_REACTOR = registerAddon(AddonType.REDSTONE_REACTOR);
    public static final AddonItem ADDON_SOLAR_PANEL = registerAddon(AddonType.SOLAR_PANEL);
    public static final AddonItem ADDON_FAKE_DROPS = registerAddon(AddonType.FAKE_DROPS);

    public static final BlockItem LEVER = registerBlock(ModBlocks.LEVER);
    public static final BlockItem GENERATOR = registerBlock(ModBlocks.GENERATOR);
    /**
     * These lists keep the order of the matching ModBlocks lists, and the lists returned by toList
     * cannot be modified.
     */
    public static final List<BlockItem> INVENTORY_EXPANDERS =
            ModBlocks.INVENTORY_EXPANDERS.stream().map(ModItems::registerBlock).toList();
    public static final List<BlockItem> HARDENED =
            ModBlocks.HARDENED.stream().map(ModItems::registerBlock).toList();
    public static final List<BlockItem> WALLS =
            ModBlocks.WALLS.stream().map(ModItems::registerBlock).toList();
    public static final List<BlockItem> FENCES =
            ModBlocks.FENCES.stream().map(ModItems::registerBlock).toList();
    public static final BlockItem CAMO_TRAP = registerBlock(ModBlocks.CAMO_TRAP);

    private ModItems() {
    }

    private static Map<TurretType, BlockItem> registerTurrets() {
        Map<TurretType, BlockItem> turrets = new LinkedHashMap<>();
        ModBlocks.TURRETS.forEach((type, block) -> turrets.put(type, registerBlock(block)));
        return Collections.unmodifiableMap(turrets);
    }

    /**
     * Builds each id from kind, then _tier_, then a tier name, one per entry of TIER_NAMES, and
     * returns an immutable copy.
     */
    private static List<Item> registerTiered(String kind) {
        List<Item> items = new ArrayList<>();
        for (String tier : TIER_NAMES) {
            items.add(register(kind + "_tier_" + tier, Item::new, new Item.Properties()));
        }
        return List.copyOf(items);
    }

    private static TurretBaseUpgradeItem registerUpgrade(TurretBaseUpgradeType type) {
        return register("upgrade_" + type.getSerializedName(),
                properties -> new TurretBaseUpgradeItem(type, properties),
                new Item.Properties());
    }

    private static AddonItem registerAddon(AddonType type) {
        return register("addon_" + type.getSerializedName(), properties -> new AddonItem(type, properties),
                new Item.Properties());
    }

    private static AmmoItem registerAmmo(String name, AmmoType ammoType) {
        return register(name, properties -> new AmmoItem(ammoType, properties), new Item.Properties());
    }

    /**
     * The factory is handed the properties only after VersionCompat.itemProperties has combined
     * them with the id, so the item constructor sees them in that form. The item joins ITEMS
     * before it goes into the item registry, and the method returns what the registry call gives
     * back.
     */
    private static <T extends Item> T register(String name, Function<Item.Properties, T> factory,
            Item.Properties properties) {
        ResourceLocation id = OMT.id(name);
        T item = factory.apply(VersionCompat.itemProperties(properties, id));
        ITEMS.add(item);
        return Registry.m_122965_(BuiltInRegistries.f_257033_, id, item);
    }

    /**
     * The id comes from looking the block up in BuiltInRegistries.f_256975_, so the block item is
     * registered under whatever id that lookup gives for the block.
     */
    private static BlockItem registerBlock(Block block) {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(block);
        BlockItem item = new BlockItem(block, VersionCompat.blockItemProperties(new Item.Properties(), id));
        ITEMS.add(item);
        return Registry.m_122965_(BuiltInRegistries.f_257033_, id, item);
    }

    /**
     * The field initializers read ModBlocks, so forcing this class to initialize also initializes
     * ModBlocks first if it has not run yet. That way its blocks exist before their items are
     * made.
     */
    public static void init() {
        // Items are registered during static setup of this class.
    }
}
