/*
 * Defines a plate block that attaches against a turret base or generator and scales its toughness
 * by a tier. A block holds one or two plates: placing this block's item on the exposed face of a
 * single plate turns it into a DOUBLE, and otherwise placement needs a machine in the direction
 * FACING points. The plate's shape lies on the side of the block space toward FACING, 6 or 12
 * sixteenths deep. Tier settings come from built-in DEFAULTS when properties are made and from
 * OMTConfig at run time, and the break speed is rescaled by the ratio between the two.
 */
package pellaren.openmodularturrets.block.misc;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import pellaren.openmodularturrets.block.base.TurretBaseBlock;
import pellaren.openmodularturrets.config.ConfigData;
import pellaren.openmodularturrets.config.ExpanderSetting;
import pellaren.openmodularturrets.config.OMTConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InventoryExpanderBlock extends Block {

    public static final EnumProperty<Direction> FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty DOUBLE = BooleanProperty.m_61465_("double");

    /**
     * Plate thickness in sixteenths of a block; a double plate is twice that, 12.
     */
    private static final int PLATE_DEPTH = 6;

    private static final Map<Direction, VoxelShape> SHAPES = shapes(PLATE_DEPTH);
    private static final Map<Direction, VoxelShape> DOUBLE_SHAPES = shapes(2 * PLATE_DEPTH);

    /**
     * Built-in per-tier values, used by createProperties and as the baseline that m_5880_ scales
     * against the live config.
     */
    private static final ConfigData.Expanders DEFAULTS = new ConfigData.Expanders();

    /**
     * Fixed per block instance; picks the ExpanderSetting both in DEFAULTS and in the live config.
     */
    private final int tier;

    public InventoryExpanderBlock(int tier, BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(DOUBLE, false));
    }

    public static BlockBehaviour.Properties createProperties(int tier) {
        // Hardness and explosion values come from DEFAULTS, not the live config, so they are fixed
        // at registration; m_5880_ and m_7325_ adjust for the config later.
        ExpanderSetting def = DEFAULTS.tier(tier);
        return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_)
                .m_60913_((float) def.hardness, (float) def.explosionResistance)
                .m_60999_().m_60955_();
    }

    private static Map<Direction, VoxelShape> shapes(int depth) {
        // far is where a plate ending at the block's far edge starts; depth 6 gives far 10, so the
        // SOUTH plate spans z 10 to 16, and depth 12 gives z 4 to 16.
        int far = 16 - depth;
        Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
        // Each plate is inset 2 on its two cross axes, covering 2 to 14, and lies against the side
        // its key direction names.
        shapes.put(Direction.NORTH, Block.m_49796_(2, 2, 0, 14, 14, depth));
        shapes.put(Direction.SOUTH, Block.m_49796_(2, 2, far, 14, 14, 16));
        shapes.put(Direction.WEST, Block.m_49796_(0, 2, 2, depth, 14, 14));
        shapes.put(Direction.EAST, Block.m_49796_(far, 2, 2, 16, 14, 14));
        shapes.put(Direction.DOWN, Block.m_49796_(2, 0, 2, 14, depth, 14));
        shapes.put(Direction.UP, Block.m_49796_(2, far, 2, 14, 16, 14));
        return shapes;
    }

    public static int plates(BlockState state) {
        return state.m_61143_(DOUBLE) ? 2 : 1;
    }

    public int getTier() {
        return tier;
    }

    public ExpanderSetting setting() {
        return OMTConfig.get().expanders.tier(tier);
    }

    /**
     * One entry per plate in the given expander state, each holding its tier; empty for other blocks.
     */
    public static List<Integer> plateTiers(BlockState state) {
        if (!(state.m_60734_() instanceof InventoryExpanderBlock expander)) {
            return List.of();
        }
        // For a double tier-3 expander this gives [3, 3]; nCopies returns an unmodifiable list.
        return Collections.nCopies(plates(state), expander.tier);
    }

    public static boolean isMachine(BlockState state) {
        return state.m_60734_() instanceof TurretBaseBlock || state.m_60734_() instanceof GeneratorBlock;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, DOUBLE);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // An expander of this same block at the target position is merged into a double and keeps
        // its FACING; m_6864_ lets a click reach here only for a single plate clicked on its
        // exposed face with this block's item.
        BlockState existing = context.m_43725_().m_8055_(context.m_8083_());
        if (existing.m_60713_(this)) {
            return existing.m_61124_(DOUBLE, true);
        }
        // FACING is the direction opposite the clicked face, and the neighbour in that direction
        // must be a turret base or generator, or null cancels the placement.
        Direction facing = context.m_43719_().m_122424_();
        if (!isMachine(context.m_43725_().m_8055_(context.m_8083_().m_121945_(facing)))) {
            return null;
        }
        return m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // A double already holds two plates, and a different item, including another tier's
        // expander, cannot merge in.
        if (state.m_61143_(DOUBLE) || !context.m_43722_().m_150930_(m_5456_())) {
            return false;
        }
        // Only a click on the face opposite FACING, which is the plate's exposed side, counts as
        // adding a second plate.
        return context.m_43719_() == state.m_61143_(FACING).m_122424_();
    }

    @Override
    @NotNull
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Picks the shape map by plate count, then the entry for FACING; both maps hold all six
        // directions, so get never returns null.
        return (state.m_61143_(DOUBLE) ? DOUBLE_SHAPES : SHAPES).get(state.m_61143_(FACING));
    }

    @Override
    @NotNull
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    @NotNull
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * Breaking is charged against this tier's configured hardness.
     */
    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float base = super.m_5880_(state, player, level, pos);
        float hardness = (float) setting().hardness;
        // The superclass value reflects the default hardness, so multiplying by default and
        // dividing by configured swaps in the config; with a default of 5, a configured 10 and a
        // base of 0.02, the result is 0.01. A configured hardness of 0 or less gives 1.0F.
        return hardness > 0.0F ? base * (float) DEFAULTS.tier(tier).hardness / hardness : 1.0F;
    }

    /**
     * Explosions are resisted at this tier's configured level.
     */
    @Override
    public float m_7325_() {
        return (float) setting().explosionResistance;
    }

}
