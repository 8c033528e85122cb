/*
 * Creates the block entity types as static fields. Each type is built by
 * VersionCompat.blockEntityType from a constructor reference and the blocks it may attach to, then
 * passed to Registry.m_122965_ under an OMT id. The initializers read ModBlocks fields, and by
 * Java class loading that runs ModBlocks' own static initialization first. init() has no body, so
 * calling it only forces these initializers to run, in declaration order.
 */
package pellaren.openmodularturrets.registry;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

import pellaren.omlib.blockentity.TransferHost;
import pellaren.omlib.compat.VersionCompat;
import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.PassiveDefenseBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.LeverBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;

/**
 * The block entity types.
 */
public final class ModBlockEntities {

    /**
     * All five base tiers in ModBlocks.TURRET_BASES share this single type.
     */
    public static final BlockEntityType<TurretBaseBlockEntity> TURRET_BASE = Registry.m_122965_(
            BuiltInRegistries.f_257049_,
            OMT.id("turret_base"),
            VersionCompat.blockEntityType(TurretBaseBlockEntity::new, ModBlocks.TURRET_BASES.toArray(Block[]::new)));

    /**
     * Covers every block in ModBlocks.TURRETS, so all turret types share one block entity type, in
     * that map's iteration order.
     */
    public static final BlockEntityType<TurretBlockEntity> TURRET = Registry.m_122965_(
            BuiltInRegistries.f_257049_,
            OMT.id("turret"),
            VersionCompat.blockEntityType(TurretBlockEntity::new,
                    ModBlocks.TURRETS.values().toArray(Block[]::new)));

    /**
     * The hardened, wall and fence tier lists are flattened into one array, so all three families
     * share the owned_block type.
     */
    public static final BlockEntityType<PassiveDefenseBlockEntity> OWNED = Registry.m_122965_(
            BuiltInRegistries.f_257049_,
            OMT.id("owned_block"),
            VersionCompat.blockEntityType(PassiveDefenseBlockEntity::new,
                    Stream.of(ModBlocks.HARDENED, ModBlocks.WALLS, ModBlocks.FENCES)
                            .flatMap(List::stream)
                            .toArray(Block[]::new)));

    public static final BlockEntityType<CamoTrapBlockEntity> CAMO_TRAP = Registry.m_122965_(
            BuiltInRegistries.f_257049_,
            OMT.id("camo_trap"),
            VersionCompat.blockEntityType(CamoTrapBlockEntity::new, ModBlocks.CAMO_TRAP));

    public static final BlockEntityType<LeverBlockEntity> LEVER = Registry.m_122965_(
            BuiltInRegistries.f_257049_,
            OMT.id("lever"),
            VersionCompat.blockEntityType(LeverBlockEntity::new, ModBlocks.LEVER));

    public static final BlockEntityType<GeneratorBlockEntity> GENERATOR = Registry.m_122965_(
            BuiltInRegistries.f_257049_,
            OMT.id("generator"),
            VersionCompat.blockEntityType(GeneratorBlockEntity::new, ModBlocks.GENERATOR));

    private ModBlockEntities() {
    }

    public static void init() {
    }

    /**
     * The block entity types that are transfer hosts.
     */
    public static List<BlockEntityType<? extends TransferHost>> transferTypes() {
        // Only TURRET_BASE and GENERATOR are listed. List.of makes the result immutable, and the
        // wildcard lets both element types fit one list.
        return List.of(TURRET_BASE, GENERATOR);
    }
}
