/*
 * Creates the OMT blocks in static field order: five turret base tiers, one turret block per
 * turret type, a lever, a generator, three inventory expanders, then hardened, wall and fence
 * blocks for each DefenseTier, and a camo trap. Most blocks go through register, which builds the
 * OMT id, adapts the properties with VersionCompat.blockProperties and passes the block to
 * Registry.m_122965_; turret blocks use their type's own namespace instead. Because TURRETS reads
 * TurretTypes during class initialization, the turret types must be frozen before anything first
 * touches this class, including ModBlockEntities. The exposed lists and map cannot be modified.
 */
package pellaren.openmodularturrets.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.block.base.TurretBaseBlock;
import pellaren.openmodularturrets.block.defense.CamoTrapBlock;
import pellaren.openmodularturrets.block.defense.DefenseFenceBlock;
import pellaren.openmodularturrets.block.defense.DefenseTier;
import pellaren.openmodularturrets.block.defense.DefenseWallBlock;
import pellaren.openmodularturrets.block.defense.HardenedBlock;
import pellaren.openmodularturrets.block.defense.PassiveDefense;
import pellaren.openmodularturrets.block.misc.GeneratorBlock;
import pellaren.openmodularturrets.block.misc.InventoryExpanderBlock;
import pellaren.openmodularturrets.block.misc.LeverBlock;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.turret.TurretTypes;

/**
 * The block registrations.
 */
public final class ModBlocks {

    public static final TurretBaseBlock TURRET_BASE_TIER_ONE =
            registerBase("turret_base_tier_one", 1);
    public static final TurretBaseBlock TURRET_BASE_TIER_TWO =
            registerBase("turret_base_tier_two", 2);
    public static final TurretBaseBlock TURRET_BASE_TIER_THREE =
            registerBase("turret_base_tier_three", 3);
    public static final TurretBaseBlock TURRET_BASE_TIER_FOUR =
            registerBase("turret_base_tier_four", 4);
    public static final TurretBaseBlock TURRET_BASE_TIER_FIVE =
            registerBase("turret_base_tier_five", 5);

    public static final List<TurretBaseBlock> TURRET_BASES = List.of(
            TURRET_BASE_TIER_ONE, TURRET_BASE_TIER_TWO, TURRET_BASE_TIER_THREE,
            TURRET_BASE_TIER_FOUR, TURRET_BASE_TIER_FIVE);

    /**
     * Runs after the base tiers. If the turret types are not frozen, the IllegalStateException
     * thrown here fails initialization of the whole class.
     */
    public static final Map<TurretType, TurretBlock> TURRETS = registerTurrets();

    public static final LeverBlock LEVER = register(
            "lever_block", LeverBlock::new, LeverBlock.createProperties());
    public static final GeneratorBlock GENERATOR = register(
            "generator", GeneratorBlock::new, GeneratorBlock.createProperties());

    /**
     * Ids become inventory_expander_tier_one, _two and _three, with tiers 1 to 3.
     */
    public static final List<InventoryExpanderBlock> INVENTORY_EXPANDERS = List.of(
            registerExpander("one", 1),
            registerExpander("two", 2),
            registerExpander("three", 3));

    public static final List<HardenedBlock> HARDENED = registerTiers(
            "hardened", HardenedBlock::new, PassiveDefense::properties);
    /**
     * Walls and fences start from the same per-tier properties as hardened blocks, with one extra
     * builder call each: m_280606_ for walls and m_60955_ for fences.
     */
    public static final List<DefenseWallBlock> WALLS = registerTiers(
            "wall", DefenseWallBlock::new, tier -> PassiveDefense.properties(tier).m_280606_());
    public static final List<DefenseFenceBlock> FENCES = registerTiers(
            "fence", DefenseFenceBlock::new, tier -> PassiveDefense.properties(tier).m_60955_());

    public static final CamoTrapBlock CAMO_TRAP = register(
            "camo_trap", CamoTrapBlock::new, CamoTrapBlock.createProperties());

    private ModBlocks() {
    }

    private static TurretBaseBlock registerBase(String name, int tier) {
        // The tier is captured by the factory lambda and is also used for the properties, so a
        // block and its properties always share the same tier.
        return register(name, properties -> new TurretBaseBlock(tier, properties),
                TurretBaseBlock.createProperties(tier));
    }

    private static InventoryExpanderBlock registerExpander(String tierName, int tier) {
        return register("inventory_expander_tier_" + tierName,
                properties -> new InventoryExpanderBlock(tier, properties),
                InventoryExpanderBlock.createProperties(tier));
    }

    /**
     * One turret block per registered turret type, registered under the type's own namespace and
     * path. The turret types must be frozen first.
     */
    private static Map<TurretType, TurretBlock> registerTurrets() {
        // Fails at class initialization rather than building the map from turret types that are
        // not yet frozen.
        if (!TurretTypes.isFrozen()) {
            throw new IllegalStateException("Turret blocks registered before the turret types");
        }
        // LinkedHashMap keeps the order of TurretTypes.all(). That is the order in which blocks
        // reach Registry.m_122965_, and the order of the array that ModBlockEntities.TURRET builds
        // from values().
        Map<TurretType, TurretBlock> turrets = new LinkedHashMap<>();
        for (TurretType type : TurretTypes.all()) {
            // The id comes from the type rather than OMT.id, so a type from another namespace gets
            // its block under that namespace.
            ResourceLocation id = VersionCompat.id(type.getNamespace(), type.getPath());
            turrets.put(type, Registry.m_122965_(BuiltInRegistries.f_256975_, id,
                    new TurretBlock(type, VersionCompat.blockProperties(TurretBlock.createProperties(), id))));
        }
        return Collections.unmodifiableMap(turrets);
    }

    private static <T extends Block> List<T> registerTiers(String name,
                                                           BiFunction<DefenseTier, BlockBehaviour.Properties,
                                                                   T> factory,
                                                           Function<DefenseTier, BlockBehaviour.Properties>
                                                                   properties) {
        List<T> blocks = new ArrayList<>();
        // Creates one block per DefenseTier value, named as the prefix plus _tier_ plus
        // tier.getName(), for example hardened_tier_ followed by the tier name.
        for (DefenseTier tier : DefenseTier.values()) {
            blocks.add(register(name + "_tier_" + tier.getName(),
                    props -> factory.apply(tier, props),
                    properties.apply(tier)));
        }
        // List.copyOf returns an unmodifiable copy, so callers cannot add blocks to the tier
        // lists.
        return List.copyOf(blocks);
    }

    private static <T extends Block> T register(String name, Function<BlockBehaviour.Properties, T> factory,
                                                BlockBehaviour.Properties properties) {
        // The id is computed first so that blockProperties can receive it. The factory gets the
        // adapted properties, not the ones passed in.
        ResourceLocation id = OMT.id(name);
        return Registry.m_122965_(BuiltInRegistries.f_256975_, id,
                factory.apply(VersionCompat.blockProperties(properties, id)));
    }

    public static void init() {
    }
}
