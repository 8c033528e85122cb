// Stand-in for net.minecraft.world.level.block.Block (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block type: its states, placement, drops and hooks. */
public class Block extends BlockBehaviour implements ItemLike {
    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /** animateTick(): client display tick. */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    /** box(...) in pixels (0 to 16). */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** getName() */
    public MutableComponent m_49954_() { return Component.m_237115_(m_7705_()); }

    /** registerDefaultState(state) */
    protected void m_49959_(BlockState state) { this.defaultBlockState = state; }

    /** defaultBlockState() */
    public BlockState m_49966_() { return defaultBlockState; }

    /** getStateDefinition() */
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    /** asItem(): the block item made for this block, else air. */
    public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    /** setPlacedBy(): after a living entity placed the block. */
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    /** getCloneItemStack(): the pick-block item. */
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }

    /** getDescriptionId(): {@code block.<ns>.<path>}. */
    public String m_7705_() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    /** createBlockStateDefinition(builder) */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    /** getStateForPlacement(ctx) */
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    /** getExplosionResistance() */
    public float m_7325_() { return explosionResistance; }

    /** playerWillDestroy(): before a player's break removes the block. */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}

    /** playerDestroy(): after a player's break, drops the loot. */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        // Only drops the loot here; the game's playerDestroy also awards the mined-block statistic
        // and adds food exhaustion before dropping.
        m_49881_(state, level, pos, blockEntity, player, tool);
    }

    /** getDrops(state, level, pos, blockEntity, entity, tool) */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        // Ignores level, position, block entity, entity and tool and takes the drops from the
        // state's block, unlike the game, which rolls the block's loot table with these as
        // parameters.
        return state.m_60734_().getDrops(state);
    }

    /** dropResources(state, level, pos, blockEntity, entity, tool): the loot, on the server. */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        // Skips spawnAfterBreak, which the game calls after the drops.
        if (level instanceof ServerLevel server) {
            m_49874_(state, server, pos, blockEntity, entity, tool).forEach(stack -> m_49840_(level, pos, stack));
        }
    }

    /** popResource(level, pos, stack): an item entity near the block's centre. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // No doTileDrops game rule check here, unlike the game.
        if (level.m_5776_() || stack.m_41619_()) return;
        RandomSource r = level.f_46441_;
        ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.25 + r.m_188500_() * 0.5,
                pos.m_123342_() + 0.25 + r.m_188500_() * 0.5 - 0.125, pos.m_123343_() + 0.25 + r.m_188500_() * 0.5, stack);
        item.setDefaultPickUpDelay();
        level.m_7967_(item);
    }

    /** isShapeFullBlock(shape) */
    public static boolean isShapeFullBlock(VoxelShape shape) {
        // Any single box covering the unit cube counts, even one reaching past it; the game
        // requires the shape to be exactly the full cube.
        for (AABB box : shape.m_83299_()) {
            if (box.f_82288_ <= 0 && box.f_82289_ <= 0 && box.f_82290_ <= 0 && box.f_82291_ >= 1 && box.f_82292_ >= 1 && box.f_82293_ >= 1) return true;
        }
        return false;
    }

    @Override
    public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}"; }
}
