/*
 * Holds the settings snapshot a memory card stores. The compact constructor rejects any mix of
 * source and sections that does not fit. Each trusted player is passed through TrustedPlayer.copy
 * into a new list.
 */
package pellaren.openmodularturrets.core.card;

import java.util.List;
import java.util.Objects;

import pellaren.omlib.core.camo.CamoLight;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.openmodularturrets.core.base.MachineMode;

/**
 * The settings a memory card carries between machines. Base settings are present only on cards
 * written at a turret base; a card written at a trap always stores its camouflage.
 */
public record MemoryCardData(
        Source source,
        BaseSettings base,
        TrustSettings trust,
        CamoSettings camo
) {

    public record TrustSettings(List<TrustedPlayer> trustedPlayers) {
        public TrustSettings {
            // Stream.toList gives an unmodifiable list, so the stored players cannot be added or
            // removed through this record; a null list fails here on stream().
            trustedPlayers = trustedPlayers.stream().map(TrustedPlayer::copy).toList();
        }
    }

    public MemoryCardData {
        Objects.requireNonNull(source, "source");
        Objects.requireNonNull(trust, "trust");

        // One equality rejects both mismatches: with source TURRET_BASE and base null, both sides
        // are true and it throws; with source CAMO_TRAP and base set, both sides are false and it
        // throws.
        if ((source == Source.TURRET_BASE) == (base == null)) {
            throw new IllegalArgumentException("Base settings belong to cards from a turret base only");
        }

        // Camouflage is required only for trap cards; a turret-base card may leave camo null.
        if (source == Source.CAMO_TRAP && camo == null) {
            throw new IllegalArgumentException("A card from a trap stores its camouflage");
        }
    }

    public enum Source {TURRET_BASE, CAMO_TRAP}

    public record BaseSettings(
            MachineMode mode,
            boolean multiTargeting,
            boolean targetPlayers,
            boolean targetMobs,
            boolean targetPassive,
            int range
    ) {
        public BaseSettings {
            Objects.requireNonNull(mode, "mode");
        }
    }

    public record CamoSettings(String disguise, CamoLight light) {
    }
}
