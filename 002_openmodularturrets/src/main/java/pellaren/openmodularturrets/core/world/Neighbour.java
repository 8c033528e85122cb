/*
 * Describes what sits beside a turret as one of two cases: another turret of a given type, or a
 * stack of expanders whose tiers are checked when built.
 */
package pellaren.openmodularturrets.core.world;

import java.util.List;

import pellaren.openmodularturrets.core.storage.SlotCapacity;
import pellaren.openmodularturrets.core.turret.TurretType;

/** Describes a block adjacent to a turret. */
public sealed interface Neighbour permits Neighbour.Turret, Neighbour.Expanders {
    record Turret(TurretType type) implements Neighbour {
    }

    record Expanders(List<Integer> tiers) implements Neighbour {
        public Expanders(List<Integer> tiers) {
            // Validates and keeps an immutable copy, so later edits to the caller's list cannot
            // reach the record; the size must lie from 1 to SlotCapacity.MAX_STACKED.
            tiers = List.copyOf(tiers);
            if (tiers.isEmpty() || tiers.size() > SlotCapacity.MAX_STACKED) {
                throw new IllegalArgumentException("Expected 1 to 2 expanders: " + tiers);
            }
            for (int tier : tiers) {
                if (tier < 1 || tier > SlotCapacity.MAX_TIER) {
                    throw new IllegalArgumentException("Invalid expander tier: " + tier);
                }
            }
            this.tiers = tiers;
        }
    }
}
