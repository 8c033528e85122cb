// Stand-in for net.minecraft.server.level.ServerPlayerGameMode (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** A player's game mode and what the server does when the player uses items and breaks blocks. */
public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
        gameModeForPlayer.m_46398_(player.getAbilities());
    }

    /** changeGameModeForPlayer(type) */
    public boolean m_143473_(GameType type) {
        if (type == gameModeForPlayer) return false;
        gameModeForPlayer = type;
        type.m_46398_(player.getAbilities());
        return true;
    }

    /** getGameModeForPlayer() */
    public GameType m_9290_() { return gameModeForPlayer; }

    /** isCreative() */
    public boolean m_9295_() { return gameModeForPlayer.m_46408_(); }

    /**
     * useItemOn(player, level, stack, hand, hit): a right-click on a block. Forge's RightClickBlock is posted first
     * (cancelled: its result); then the block's use, unless the player sneaks holding something; then the item's useOn.
     */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit);
        // The event's useBlock and useItem results are ignored; Forge's game code honours them.
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        // A spectator always gets PASS; the game opens the block's menu when it has one.
        if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
        boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        if (!(player.m_6144_() && holding)) {
            InteractionResult result = level.m_8055_(hit.m_82425_()).use(level, player, hand, hit);
            if (result.m_19077_()) return result;
        }
        if (stack.m_41619_()) return InteractionResult.PASS;
        int count = stack.m_41613_();
        InteractionResult result = stack.m_41661_(new UseOnContext(player, hand, hit));
        if (m_9295_()) stack.m_41764_(count);
        return result;
    }

    /** useItem(player, level, stack, hand): a right-click in the air; the stack in hand becomes what use returned. */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        // No item cooldown check or RightClickItem event here, unlike the game.
        if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
        int count = stack.m_41613_();
        InteractionResultHolder<ItemStack> holder = stack.m_41682_(level, player, hand);
        ItemStack result = holder.m_19095_();
        if (result != stack || result.m_41613_() != count) {
            if (m_9295_() && !result.m_41619_()) result.m_41764_(count);
            player.m_21008_(hand, result.m_41619_() ? ItemStack.f_41583_ : result);
        }
        return holder.m_19089_();
    }

    /**
     * Mining by hand until the block breaks: nothing happens to a block that cannot be mined (no progress), else
     * it is destroyed as {@link #m_9280_} does.
     */
    public boolean mine(BlockPos pos) {
        BlockState state = player.m_9236_().m_8055_(pos);
        if (state.m_60795_() || !m_9295_() && state.m_60625_(player, player.m_9236_(), pos) <= 0) return false;
        return m_9280_(pos);
    }

    /**
     * destroyBlock(pos): the player broke the block. In creative it just goes; otherwise it is removed and, when the
     * player could harvest it, its loot drops (playerDestroy).
     */
    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        BlockEntity blockEntity = level.m_7702_(pos);
        Block block = state.m_60734_();
        // No BreakEvent is posted and the tool takes no wear, unlike the game.
        if (!player.getAbilities().mayBuild) return false;
        block.m_5707_(level, pos, state, player);
        boolean removed = level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        if (m_9295_()) return true;
        ItemStack tool = player.m_21205_().m_41777_();
        if (removed && player.hasCorrectToolForDrops(state)) block.m_6240_(level, player, pos, state, blockEntity, tool);
        return true;
    }
}
