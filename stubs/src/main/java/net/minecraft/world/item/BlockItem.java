// Stand-in for net.minecraft.world.item.BlockItem (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

/** An item that places its block. */
public class BlockItem extends Item {
    private static final String BLOCK_ENTITY_TAG = "BlockEntityTag";
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** getBlock() */
    public Block m_40614_() { return block; }

    public String m_5524_() { return block.m_7705_(); }

    public InteractionResult m_6225_(UseOnContext context) { return place(new BlockPlaceContext(context)); }

    /**
     * place(ctx): the block's state for placement, if it may stand there and no entity is in the way, is set;
     * then the stack's block-entity data is loaded, setPlacedBy runs, and one item is used up (not in creative).
     */
    public InteractionResult place(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        BlockState state = block.m_5573_(context);
        if (state == null || !state.canSurvive(level, pos)
                || !level.isUnobstructed(state, pos, player == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(player))
                || !level.m_7731_(pos, state, 11)) {
            return InteractionResult.FAIL;
        }
        ItemStack stack = context.m_43722_();
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(state.m_60734_())) {
            updateCustomBlockEntityTag(level, player, pos, stack);
            placed.m_60734_().m_6402_(level, pos, placed, player, stack);
        }
        // There is no place sound, game event or BlockStateTag handling here, unlike the game's
        // place.
        if (player == null || !player.getAbilities().instabuild) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /** updateCustomBlockEntityTag(level, player, pos, stack): the stack's BlockEntityTag merged into the new block entity. */
    public static boolean updateCustomBlockEntityTag(Level level, Player player, BlockPos pos, ItemStack stack) {
        CompoundTag data = m_186336_(stack);
        BlockEntity blockEntity = level.m_7702_(pos);
        if (!(level instanceof ServerLevel) || data == null || blockEntity == null) return false;
        // There is no operator check here, while the game refuses data for op-only block entities
        // unless the player may use game master blocks.
        CompoundTag merged = blockEntity.m_187482_();
        for (String key : data.getAllKeys()) {
            if (!key.equals("id") && !key.equals("x") && !key.equals("y") && !key.equals("z")) merged.m_128365_(key, data.get(key));
        }
        blockEntity.m_142466_(merged);
        blockEntity.m_6596_();
        return true;
    }

    /** getBlockEntityData(stack): null when none. */
    public static CompoundTag m_186336_(ItemStack stack) { return stack.m_41737_(BLOCK_ENTITY_TAG); }

    /** setBlockEntityData(stack, type, tag): an empty tag removes it. */
    public static void m_186338_(ItemStack stack, BlockEntityType<?> type, CompoundTag tag) {
        if (tag.m_128456_()) {
            stack.m_41749_(BLOCK_ENTITY_TAG);
        } else {
            CompoundTag copy = tag.m_6426_();
            copy.m_128359_("id", String.valueOf(BuiltInRegistries.f_257049_.m_7981_(type)));
            stack.m_41700_(BLOCK_ENTITY_TAG, copy);
        }
    }
}
