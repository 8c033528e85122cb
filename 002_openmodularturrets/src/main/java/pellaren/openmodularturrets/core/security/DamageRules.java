package pellaren.openmodularturrets.core.security;

import java.util.Optional;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustManager;

/**
 * Decides whether an attack may damage its victim: projectiles are never damaged, players and pets
 * only when the trust manager allows damaging the player or the pet's owner.
 */
public final class DamageRules {
    private DamageRules() {
    }

    /** What the attack would hit. */
    public sealed interface Victim {
        /** A projectile. */
        record Projectile() implements Victim {
        }

        /** A player. */
        record Player(PlayerIdentity identity) implements Victim {
        }

        /** A pet, which counts as its owner. */
        record Pet(PlayerIdentity owner) implements Victim {
        }

        /** Anything else. */
        record Other() implements Victim {
        }
    }

    /**
     * Whether the attack may land. Without a trust manager no player or pet may be damaged.
     */
    public static boolean canDamage(final Optional<TrustManager> trust, final Victim victim) {
        // Projectiles are checked first and are never damaged.
        if (victim instanceof Victim.Projectile) {
            return false;
        }

        if (victim instanceof final Victim.Player player) {
            // With no trust manager present, players are spared.
            return trust.map(t -> t.canDamagePlayer(player.identity())).orElse(false);
        }

        if (victim instanceof final Victim.Pet pet) {
            // A pet follows its owner's damage permission, so a trusted owner's pet is spared as
            // well.
            return trust.map(t -> t.canDamagePlayer(pet.owner())).orElse(false);
        }

        // Mobs and other entities are always damageable here.
        return true;
    }
}
