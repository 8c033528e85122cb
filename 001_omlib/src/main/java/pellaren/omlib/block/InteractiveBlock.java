package pellaren.omlib.block;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A block whose use is dispatched through {@link #handleUse}, after the registered
 * interceptors have had their chance to handle it.
 */
public interface InteractiveBlock {

    /**
     * Called when a player uses this block and no interceptor consumed the
     * interaction.
     *
     * @return the result; {@link InteractionResult#PASS} if not handled
     */
    InteractionResult onUse(BlockState state, Level level, BlockPos pos, Player player,
                            InteractionHand hand, BlockHitResult hit);

    /**
     * Adds an interceptor consulted before every {@link #onUse} dispatch;
     * {@link InteractionResult#PASS} falls through.
     */
    static void addInterceptor(Interceptor interceptor) {
        // Appended after the built-in entries, so wand handling and bare-hand claiming always run
        // first. The copy-on-write list lets additions happen while a dispatch iterates.
        Interceptors.LIST.add(interceptor);
    }

    /**
     * Dispatches a block use: spectators pass, then each interceptor in order, then
     * the block's own {@link #onUse}.
     */
    static InteractionResult handleUse(Player player, Level level, InteractionHand hand, BlockHitResult hit) {
        // Returns before any interceptor runs when m_5833_() is true.
        if (player.m_5833_()) {
            return InteractionResult.PASS;
        }
        // The first non-PASS result wins; later interceptors and onUse are skipped.
        for (var interceptor : Interceptors.LIST) {
            var result = interceptor.use(player, level, hand, hit);
            if (result != InteractionResult.PASS) {
                return result;
            }
        }
        // The block at the hit position is looked up here; anything that is not an
        // InteractiveBlock passes.
        var state = level.m_8055_(hit.m_82425_());
        if (state.m_60734_() instanceof InteractiveBlock interactive) {
            return interactive.onUse(state, level, hit.m_82425_(), player, hand, hit);
        }
        return InteractionResult.PASS;
    }

    /**
     * Interceptor shape: return the result to consume, {@link InteractionResult#PASS}
     * to fall through.
     */
    @FunctionalInterface
    interface Interceptor {
        InteractionResult use(Player player, Level level, InteractionHand hand, BlockHitResult hit);
    }

    /**
     * Holder of the registered interceptors; thread-safe for additions.
     */
    final class Interceptors {

        // Built-in interceptors: wand handling first, then bare-hand claiming.
        private static final List<Interceptor> LIST = new CopyOnWriteArrayList<>(List.of(
                (player, level, hand, hit) -> WandInteraction.use(player, level, hand, hit.m_82425_()),
                ClaimInteraction::use
        ));

        private Interceptors() {
        }
    }
}
