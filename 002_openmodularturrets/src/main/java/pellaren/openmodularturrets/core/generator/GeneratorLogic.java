package pellaren.openmodularturrets.core.generator;

import java.util.List;
import java.util.OptionalLong;

/**
 * Burn-time rules for the turret generator. One fuel item burns at a time; when it runs out the next
 * is taken from the first slot that can supply one. Each energy multiplier upgrade doubles the burn
 * speed.
 */
public final class GeneratorLogic {
    /**
     * This caps the multiplier at 2^4 = 16.
     */
    public static final int MAX_MULTIPLIER_UPGRADES = 4;

    private int burnTime;
    private int burnDuration;

    public int getBurnTime() {
        return burnTime;
    }

    public int getBurnDuration() {
        return burnDuration;
    }

    public void load(final int burnTime, final int burnDuration) {
        this.burnTime = burnTime;
        this.burnDuration = burnDuration;
    }

    /** Burn speed for the given number of upgrades: 2^upgrades, with upgrades clamped to 0..4. */
    public static int multiplier(final int upgrades) {
        // Negative counts give 1 and counts above 4 give 16. For example, 2 upgrades give 4.
        return 1 << Math.max(0, Math.min(MAX_MULTIPLIER_UPGRADES, upgrades));
    }

    /**
     * Burns the current fuel for one tick and returns the energy produced, capped at the free space.
     * Returns empty when there is no room or no fuel.
     */
    public OptionalLong burn(final long freeSpace, final long energyPerTick, final int multiplier, final List<? extends FuelSlot> fuel) {
        if (freeSpace <= 0L) {
            return OptionalLong.empty();
        }

        // A new item is taken only once the current one is spent, so leftover burn time is never
        // lost.
        if (burnTime <= 0) {
            final int next = startNext(fuel);
            if (next <= 0) {
                return OptionalLong.empty();
            }

            burnDuration = next;
            burnTime = next;
        }

        // At least one tick burns even with a multiplier of 0 or less. The last tick burns only
        // what remains; with burnTime 3 and multiplier 4, only 3 burns.
        final int burnt = Math.min(Math.max(1, multiplier), burnTime);
        burnTime -= burnt;
        // The product is widened to long before multiplying to avoid int overflow. Energy beyond
        // free space is discarded, while the fuel is still consumed.
        final long generated = Math.min(freeSpace, (long) burnt * energyPerTick);

        return OptionalLong.of(generated);
    }

    @FunctionalInterface
    public interface FuelSlot {
        /** Takes one item from the slot and returns its burn time, or 0 if nothing can be taken. */
        int consumeNext();
    }

    /**
     * Slots are tried in list order, and the first one that yields positive burn time wins.
     */
    private static int startNext(final List<? extends FuelSlot> fuel) {
        for (final FuelSlot slot : fuel) {
            final int next = slot.consumeNext();
            if (next > 0) {
                return next;
            }
        }

        return 0;
    }
}
