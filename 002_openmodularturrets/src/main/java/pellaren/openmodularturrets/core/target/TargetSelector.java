package pellaren.openmodularturrets.core.target;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.core.world.BlockPosition;
import pellaren.omlib.core.world.Face;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.turret.TurretMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.BaseWorld;
import pellaren.openmodularturrets.core.world.Box;
import pellaren.openmodularturrets.core.world.Vector3;

/**
 * Decides <em>which</em> entity a turret should shoot and <em>how good</em> each candidate is,
 * applying the player's switches in {@link TargetingSettings} together with the logic settings,
 * trust and the world.
 */
public final class TargetSelector {

    private final LogicSettings settings;
    private final TrustManager trust;
    private final BaseWorld world;

    public TargetSelector(LogicSettings settings, TrustManager trust, BaseWorld world) {
        this.settings = settings;
        this.trust = trust;
        this.world = world;
    }

    // ---- Classification ---------------------------------------------------------

    public enum Classification {
        /**
         * Never considered.
         */
        BLOCKED,
        /**
         * A hostile mob — engaged when mob targeting is on.
         */
        HOSTILE,
        /**
         * A neutral — engaged only when passive targeting is also on.
         */
        NEUTRAL,
        /**
         * Not engageable as a mob.
         */
        NONE
    }

    /**
     * {@code entity}'s class: blocked list → forced neutral → forced hostile → broad category.
     */
    public Classification classify(TargetEntity entity) {
        // The lists are checked in a fixed order, so an id on both the blocked and a forced list
        // is blocked, and forced neutral beats forced hostile.
        String type = entity.getTypeId();
        if (settings.blockedEntities().contains(type)) {
            return Classification.BLOCKED;
        }
        if (settings.forcedNeutralEntities().contains(type)) {
            return Classification.NEUTRAL;
        }
        if (settings.forcedHostileEntities().contains(type)) {
            return Classification.HOSTILE;
        }
        return switch (entity.getCategory()) {
            case MONSTER -> Classification.HOSTILE;
            case PASSIVE -> Classification.NEUTRAL;
            case OTHER -> Classification.NONE;
        };
    }

    // ---- Scanning ---------------------------------------------------------------

    /**
     * The best valid candidate in range of {@code turret}, or empty. {@code takenByOthers} is
     * every entity id currently held by <em>other</em> turrets (consulted only when
     * {@code multiTargeting} is on).
     */
    public Optional<TargetEntity> findBest(TurretType type, BlockPosition turret, Face face,
            TargetingSettings targeting, boolean multiTargeting, Collection<Integer> takenByOthers) {
        // The box is one block wider than the range; isInRange then trims candidates by the exact
        // Chebyshev distance.
        List<TargetEntity> candidates = world.getLivingEntities(Box.around(turret, targeting.getRange() + 1));
        int[] weights = type.getDefaultPriorities();

        TargetEntity best = null;
        // Starting at Long.MIN_VALUE lets even a candidate with a very negative score be picked;
        // ties keep the earlier candidate in list order.
        long bestScore = Long.MIN_VALUE;
        for (TargetEntity candidate : candidates) {
            // Only the multi-targeting case skips ids held elsewhere, so several turrets may pick
            // the same target otherwise.
            if (multiTargeting && takenByOthers.contains(candidate.getId())) {
                continue;
            }
            if (!isValidTarget(candidate, type, turret, face, targeting)) {
                continue;
            }
            long score = TargetingPriority.score(candidate, turret, weights);
            if (score > bestScore) {
                bestScore = score;
                best = candidate;
            }
        }
        return Optional.ofNullable(best);
    }

    /**
     * The full validity chain for one candidate.
     */
    public boolean isValidTarget(TargetEntity candidate, TurretType type, BlockPosition turret, Face face,
            TargetingSettings targeting) {
        // Cheap checks come first; range and the world ray trace run only for entities that pass
        // classification and player gates.
        if (!candidate.isAlive() || candidate.getHealth() <= 0) {
            return false;
        }
        Classification classification = classify(candidate);
        if (classification == Classification.BLOCKED) {
            return false;
        }

        Optional<PlayerInfo> player = candidate.getPlayer();
        if (player.isPresent()) {
            // The turret switch and the global setting must both allow players.
            if (!targeting.isTargetPlayers() || !settings.globalCanTargetPlayers()) {
                return false; // player-vs-player off
            }
            if (trust.isProtectedFromTargeting(player.get())) {
                return false; // protected by trust
            }
        }

        if (!isInRange(candidate, turret, targeting.getRange())) {
            return false;
        }
        // Runs after the range test so the ray trace is only paid for in-range candidates.
        if (!canSee(candidate, turret, face)) {
            return false;
        }

        // Entities owned by the turret's owner or a trusted player are never targeted.
        Optional<PlayerIdentity> owner = candidate.getOwner();
        if (owner.isPresent() && trust.isOwnerOrTrusted(owner.get())) {
            return false;
        }
        // Ownerless tamed horse-likes are left alone.
        if (owner.isEmpty() && candidate.isTamedHorse()) {
            return false;
        }
        // Some turret types skip slowed targets.
        if (type.skipsSlowedTargets() && candidate.hasSlowness()) {
            return false;
        }

        // The neutral and hostile branches each need both the turret switch and the global
        // setting; a NONE entity falls through to the player check.
        if (classification == Classification.NEUTRAL && targeting.isTargetPassive()
                && settings.globalCanTargetNeutrals()) {
            return true;
        }
        if (classification == Classification.HOSTILE && targeting.isTargetMobs() && settings.globalCanTargetMobs()) {
            return true;
        }
        // Otherwise only players that passed the player gates above count.
        return player.isPresent();
    }

    /**
     * Chebyshev distance within {@code range}.
     */
    public static boolean isInRange(TargetEntity candidate, BlockPosition turret, int range) {
        double dx = Math.abs(candidate.getX() - turret.x());
        double dy = Math.abs(candidate.getY() - turret.y());
        double dz = Math.abs(candidate.getZ() - turret.z());
        // Chebyshev, a cube not a sphere: a target at (range, range, range) off the turret still
        // counts as in range.
        return Math.max(Math.max(dx, dy), dz) <= range;
    }

    /**
     * The engagement LOS rule: the target's eyes lie within the turret's aim limits for its face
     * and a ray from the turret centre reaches the target.
     */
    public boolean canSee(TargetEntity candidate, BlockPosition turret, Face face) {
        // Rays run from the turret centre.
        double ox = turret.x() + 0.5;
        // The block corner plus 0.5 is the centre, matching the origin passed to hasLineOfSight.
        double oy = turret.y() + 0.5;
        double oz = turret.z() + 0.5;
        Vector3 toEyes = new Vector3(candidate.getEyeX() - ox, candidate.getEyeY() - oy, candidate.getEyeZ() - oz);
        // The aim-limit test is pure maths and runs before the world ray trace.
        if (!TurretMath.canAim(face, toEyes)) {
            return false;
        }
        return world.hasLineOfSight(ox, oy, oz, candidate);
    }
}
