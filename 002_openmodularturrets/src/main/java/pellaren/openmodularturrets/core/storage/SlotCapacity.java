package pellaren.openmodularturrets.core.storage;

import java.util.Collection;
import java.util.function.IntUnaryOperator;

/**
 * Stack-size policy for a buffering slot: bonus stacks from installed stacking expanders raise the
 * item's base stack limit.
 */
public record SlotCapacity(int bonusStacks) {

    /**
     * Maximum number of stacked expanders.
     */
    public static final int MAX_STACKED = 2;

    /**
     * The highest stacking-expander tier.
     */
    public static final int MAX_TIER = 3;

    public static final SlotCapacity NONE = new SlotCapacity(0);

    public SlotCapacity {
        // A negative bonus is clamped to zero here, so even NONE's limit equals the item's own
        // stack size and a policy can never shrink a slot.
        bonusStacks = Math.max(0, bonusStacks);
    }

    /**
     * Total bonus over the given expander tiers using {@code stacksPerTier}; negative values count
     * as zero and the sum saturates at {@link Integer#MAX_VALUE}.
     */
    public static SlotCapacity of(Collection<Integer> expanderTiers, IntUnaryOperator stacksPerTier) {
        // Summed in a long so many large per-tier bonuses cannot wrap before the cap below is
        // applied.
        long stacks = 0;
        for (int tier : expanderTiers) {
            stacks += Math.max(0, stacksPerTier.applyAsInt(tier));
        }
        return new SlotCapacity((int) Math.min(Integer.MAX_VALUE, stacks));
    }

    /**
     * The effective stack limit for an item whose maximum stack size is {@code itemMaxStackSize}.
     */
    public int limit(int itemMaxStackSize) {
        // The multiply runs in long; for example 64 with 2 bonus stacks gives 64 * 3 = 192, and
        // only results past the int range are capped.
        return (int) Math.min(Integer.MAX_VALUE, itemMaxStackSize * (1L + bonusStacks));
    }
}
