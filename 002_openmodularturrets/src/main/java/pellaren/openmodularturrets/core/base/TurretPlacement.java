/*
 * Decides whether a turret may be attached to a face of a base and whether an attached one may
 * stay. Both share a check for a valid mount face and a high enough base tier. canAttach also
 * checks whether the turret is enabled, the base's turret limit and the per-type limit, leaving
 * out the target face so that a replacement is not counted against itself. canStay applies the
 * per-type limit by face order, so turrets on the earliest faces keep their places.
 */
package pellaren.openmodularturrets.core.base;

import java.util.Map;

import pellaren.omlib.core.world.Face;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * Rules for attaching turrets to a base and for keeping them attached.
 */
public final class TurretPlacement {

    public enum Result {
        OK, NO_PERMISSION, DISABLED, WRONG_FACE, TIER_TOO_LOW, BASE_FULL, TYPE_LIMIT;

        public boolean allowed() {
            return this == OK;
        }
    }

    private TurretPlacement() {}

    /** Whether a new turret may be attached to the base on the given face. */
    public static Result canAttach(TurretType type, Face face, int baseTier,
                                   Map<Face, TurretType> attached, LogicSettings settings) {
        // The order of the checks decides which result is reported when several fail.
        if (!settings.turret(type).enabled()) {
            return Result.DISABLED;
        }
        Result structural = checkMount(type, face, baseTier);
        if (!structural.allowed()) {
            return structural;
        }
        // Leaves out the target face; e.g. with a limit of 4, four turrets on other faces give
        // BASE_FULL.
        long others = attached.keySet().stream().filter(placed -> placed != face).count();
        if (others >= settings.baseTier(baseTier).maxTurrets()) {
            return Result.BASE_FULL;
        }
        if (countOfType(type, attached, face) >= settings.turret(type).maxSimultaneous()) {
            return Result.TYPE_LIMIT;
        }
        return Result.OK;
    }

    /**
     * Whether an already-attached turret may stay. When dropping over the per-type limit is
     * enabled, only turrets on earlier faces count towards that limit.
     */
    public static Result canStay(TurretType type, Face face, int baseTier,
                                 Map<Face, TurretType> attached, LogicSettings settings) {
        Result structural = checkMount(type, face, baseTier);
        if (structural.allowed() && settings.dropTurretsOverMaxSimultaneous()) {
            // E.g. with a limit of 2 and the same type on three faces, the one with the highest
            // Face ordinal sees 2 before it and gets TYPE_LIMIT.
            long before = attached.entrySet().stream()
                    .filter(entry -> entry.getKey().ordinal() < face.ordinal()
                            && type.equals(entry.getValue()))
                    .count();
            return before >= settings.turret(type).maxSimultaneous() ? Result.TYPE_LIMIT : Result.OK;
        }
        // When dropping over the limit is disabled, only the mount and tier check applies.
        return structural;
    }

    private static Result checkMount(TurretType type, Face face, int baseTier) {
        if (!type.canMountOn(face)) {
            return Result.WRONG_FACE;
        }
        if (baseTier < type.getRequiredBaseTier()) {
            return Result.TIER_TOO_LOW;
        }
        return Result.OK;
    }

    private static long countOfType(TurretType type, Map<Face, TurretType> attached, Face except) {
        return attached.entrySet().stream()
                .filter(entry -> entry.getKey() != except && type.equals(entry.getValue()))
                .count();
    }
}
