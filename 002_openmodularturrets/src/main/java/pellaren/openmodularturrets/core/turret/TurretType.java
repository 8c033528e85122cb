package pellaren.openmodularturrets.core.turret;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;

import pellaren.omlib.core.world.Face;
import pellaren.openmodularturrets.core.base.BaseTier;
import pellaren.openmodularturrets.core.target.TargetingPriority;

/**
 * Platform-neutral definition of a turret behaviour, kept as plain data rather than game types.
 */
public final class TurretType {
    /** Namespace of the built-in turret types. */
    public static final String BUILTIN_NAMESPACE = "openmodularturrets";

    /**
     * Namespaces allow lowercase letters, digits, underscore, dot and hyphen; paths additionally
     * allow slash, and neither may be empty.
     */
    private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9_.-]+");
    private static final Pattern PATH = Pattern.compile("[a-z0-9_./-]+");
    /**
     * Default mount set for builders; copied into each type, so no type shares this instance.
     */
    private static final Set<Face> ALL_FACES = EnumSet.allOf(Face.class);

    /**
     * Built-in constants must be declared before BUILT_IN, since static fields initialise in
     * textual order and a later one would still be null in that list.
     */
    public static final TurretType DISPOSABLE_TURRET =
            builtIn("disposable_turret", 1, AmmoType.DISPOSABLE).priorities(5, 5, -5, 1, 10).build();

    public static final TurretType POTATO_CANNON_TURRET =
            builtIn("potato_cannon_turret", 1, AmmoType.POTATO).priorities(-5, -5, -5, 1, 10).build();

    public static final TurretType CROSSBOW_TURRET =
            builtIn("crossbow_turret", 1, AmmoType.BOLT).priorities(-5, -5, -5, 1, 10).build();

    public static final TurretType MELEE_TURRET =
            builtIn("melee_turret", 1, null).priorities(1, 1, 0, 10, 10).mountFaces(Face.UP, Face.DOWN).ignoresScattershot()
                    .build();

    public static final TurretType MACHINE_GUN_TURRET =
            builtIn("machine_gun_turret", 2, AmmoType.BULLET).priorities(1, 10, -5, -5, 10).build();

    public static final TurretType INCENDIARY_TURRET =
            builtIn("incendiary_turret", 2, AmmoType.BLAZING_CLAY).priorities(10, -5, -2, 10, 10).build();

    public static final TurretType GRENADE_TURRET =
            builtIn("grenade_turret", 3, AmmoType.GRENADE).priorities(10, 10, 20, 1, 10).build();

    public static final TurretType SLOWING_TURRET =
            builtIn("slowing_turret", 3, null).priorities(1, 1, 0, 10, 10).ignoresScattershot().skipsSlowedTargets().build();

    public static final TurretType ROCKET_TURRET =
            builtIn("rocket_turret", 4, AmmoType.ROCKET).priorities(10, 10, 20, 1, 10).build();

    public static final TurretType TELEPORTER_TURRET =
            builtIn("teleporter_turret", 4, null).priorities(1, -10, 0, 10, 10).ignoresScattershot().build();

    public static final TurretType ARC_TURRET =
            builtIn("arc_turret", 4, null).priorities(5, 10, 2, -10, 10).build();

    public static final TurretType LASER_TURRET =
            builtIn("laser_turret", 5, null).priorities(5, 10, 2, -10, 10).build();

    public static final TurretType RAILGUN_TURRET =
            builtIn("railgun_turret", 5, AmmoType.FERRO_SLUG).priorities(10, 10, 20, 40, 10).ignoresScattershot().build();

    public static final TurretType PLASMA_TURRET =
            builtIn("plasma_turret", 5, null).priorities(10, 10, 20, 1, 10).build();

    /** The built-in types in their canonical order. */
    static final List<TurretType> BUILT_IN = List.of(DISPOSABLE_TURRET, POTATO_CANNON_TURRET, CROSSBOW_TURRET,
            MELEE_TURRET, MACHINE_GUN_TURRET, INCENDIARY_TURRET, GRENADE_TURRET, SLOWING_TURRET, ROCKET_TURRET,
            TELEPORTER_TURRET, ARC_TURRET, LASER_TURRET, RAILGUN_TURRET, PLASMA_TURRET);

    /**
     * Instances are immutable: the array and face set are copied in, and the array is copied again
     * on every read.
     */
    private final String namespace;
    private final String path;
    private final int requiredBaseTier;
    private final AmmoType ammo;
    private final int[] priorities;
    private final Set<Face> mountFaces;
    private final boolean usesScattershot;
    private final boolean skipsSlowedTargets;

    private TurretType(Builder builder) {
        this.namespace = builder.namespace;
        this.path = builder.path;
        this.requiredBaseTier = builder.requiredBaseTier;
        this.ammo = builder.ammo;
        // Cloned so that later changes to the builder cannot alter a built type.
        this.priorities = builder.priorities.clone();
        // Set.copyOf gives an unmodifiable set, detached from the builder's EnumSet.
        this.mountFaces = Set.copyOf(builder.mountFaces);
        this.usesScattershot = builder.usesScattershot;
        this.skipsSlowedTargets = builder.skipsSlowedTargets;
    }

    /** Creates the definition of an add-on turret type. */
    public static Builder builder(String namespace, String path) {
        return new Builder(namespace, path);
    }

    /**
     * Every built-in sets its ammo explicitly, including null for turrets that need none.
     */
    private static Builder builtIn(String path, int requiredBaseTier, AmmoType ammo) {
        return builder(BUILTIN_NAMESPACE, path).requiredBaseTier(requiredBaseTier).ammo(ammo);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    /** The {@code namespace:path} id of this type. */
    public String getId() {
        // For example, namespace "openmodularturrets" and path "laser_turret" give
        // "openmodularturrets:laser_turret".
        return namespace + ":" + path;
    }

    public boolean isBuiltIn() {
        return BUILTIN_NAMESPACE.equals(namespace);
    }

    /** The minimum base tier a turret structure needs for this turret. */
    public int getRequiredBaseTier() {
        return requiredBaseTier;
    }

    /** The single ammo type that can be loaded for the turret, or empty if the turret needs no ammo. */
    public Optional<AmmoType> getAmmo() {
        // A null ammo from the builder means no ammo and is reported as empty, never as null.
        return Optional.ofNullable(ammo);
    }

    /** The factory default target weight configuration, indexed by {@link TargetingPriority}. */
    public int[] getDefaultPriorities() {
        // A fresh copy each call, so callers may modify the result without affecting the type.
        return priorities.clone();
    }

    /** Whether the turret is able to mount on the given side of its turret structure. */
    public boolean canMountOn(Face face) {
        // Face is an enum and the set is never empty, so at least one side always accepts a mount.
        return mountFaces.contains(face);
    }

    /** Whether scattershot applies to the turret. */
    public boolean usesScattershot() {
        return usesScattershot;
    }

    /** Whether the turret skips targets that are slowed down already. */
    public boolean skipsSlowedTargets() {
        return skipsSlowedTargets;
    }

    /** All registered turret types, i.e. every built-in and registered add-on one. */
    public static List<TurretType> values() {
        // Returns the registry's live read-only view, which grows as add-ons register until the
        // registry freezes.
        return TurretTypes.all();
    }

    /** Looks up a registered turret type by a (potentially plain built-in) id. */
    public static Optional<TurretType> byId(String id) {
        return TurretTypes.byId(id);
    }

    @Override
    public String toString() {
        return getId();
    }

    /**
     * Builder for {@link TurretType}. Defaults to a turret on base tier 1 mounting on every side, without
     * ammo, on a balanced targeting profile with scattershot.
     */
    public static final class Builder {
        private final String namespace;
        private final String path;
        private int requiredBaseTier = 1;
        private AmmoType ammo;
        /**
         * Five weights by default, matching the five given to every built-in; priorities() rejects
         * any other count.
         */
        private int[] priorities = {1, 1, 1, 1, 10};
        private Set<Face> mountFaces = ALL_FACES;
        private boolean usesScattershot = true;
        private boolean skipsSlowedTargets;

        private Builder(String namespace, String path) {
            // requireNonNull runs first, so a null namespace or path throws NullPointerException
            // before the pattern check.
            if (!NAMESPACE.matcher(Objects.requireNonNull(namespace)).matches()) {
                throw new IllegalArgumentException("Invalid turret namespace: " + namespace);
            }
            if (!PATH.matcher(Objects.requireNonNull(path)).matches()) {
                throw new IllegalArgumentException("Invalid turret path: " + path);
            }
            this.namespace = namespace;
            this.path = path;
        }

        public Builder requiredBaseTier(int tier) {
            // Tiers outside 1 to 5 are rejected, so every built type has a tier in that range.
            if (tier < BaseTier.MIN || tier > BaseTier.MAX) {
                throw new IllegalArgumentException("Base tier must be 1-5: " + tier);
            }
            this.requiredBaseTier = tier;
            return this;
        }

        /**
         * Null is accepted and means the turret needs no ammo.
         */
        public Builder ammo(AmmoType ammo) {
            this.ammo = ammo;
            return this;
        }

        /** The factory default target weight configuration, indexed by {@link TargetingPriority}. */
        public Builder priorities(int... priorities) {
            // The length must equal the number of TargetingPriority constants, so each weight maps
            // to one priority by ordinal.
            if (priorities.length != TargetingPriority.values().length) {
                throw new IllegalArgumentException("Expected " + TargetingPriority.values().length
                        + " priority weights, got " + Arrays.toString(priorities));
            }
            // Copied so the caller's array, including a varargs array it passed in, cannot change
            // the builder later.
            this.priorities = priorities.clone();
            return this;
        }

        public Builder mountFaces(Face... faces) {
            // Rejecting zero faces keeps a type from being unmountable everywhere; duplicate faces
            // collapse in the set.
            if (faces.length == 0) {
                throw new IllegalArgumentException("A turret needs at least one mount face");
            }
            this.mountFaces = EnumSet.copyOf(Arrays.asList(faces));
            return this;
        }

        public Builder ignoresScattershot() {
            usesScattershot = false;
            return this;
        }

        public Builder skipsSlowedTargets() {
            skipsSlowedTargets = true;
            return this;
        }

        /**
         * May be called repeatedly; each build copies the builder's current state.
         */
        public TurretType build() {
            return new TurretType(this);
        }
    }
}
