package pellaren.openmodularturrets.core.turret;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The turret type registry. Built-in types are always present; add-on turret types are
 * {@linkplain #register registered} until the registry is {@linkplain #freeze() frozen}.
 */
public final class TurretTypes {
    /**
     * Seeded with the built-ins, so they come first and in canonical order, followed by add-ons in
     * registration order.
     */
    private static final List<TurretType> TYPES = new ArrayList<>(TurretType.BUILT_IN);
    private static final List<TurretType> VIEW = Collections.unmodifiableList(TYPES);
    /**
     * Only changed inside synchronized register; readers use it without locking, which the
     * concurrent map makes safe.
     */
    private static final Map<String, TurretType> BY_ID = new ConcurrentHashMap<>();
    private static boolean frozen;

    static {
        // Indexes the built-ins so that register rejects an add-on whose id collides with one.
        TYPES.forEach(type -> BY_ID.put(type.getId(), type));
    }

    private TurretTypes() {
    }

    /**
     * Registers an add-on turret type.
     *
     * @throws IllegalStateException    if the registry is already frozen
     * @throws IllegalArgumentException if a type with the same id is already registered
     */
    public static synchronized TurretType register(TurretType type) {
        if (frozen) {
            throw new IllegalStateException("Turret types are frozen, cannot register " + type);
        }
        // Duplicate ids are rejected before either collection changes, keeping TYPES and BY_ID in
        // step.
        if (BY_ID.containsKey(type.getId())) {
            throw new IllegalArgumentException("Duplicate turret type " + type);
        }
        BY_ID.put(type.getId(), type);
        TYPES.add(type);
        return type;
    }

    /** Freezes the registry, after which no further types can be registered. Idempotent. */
    public static synchronized void freeze() {
        frozen = true;
    }

    public static boolean isFrozen() {
        return frozen;
    }

    public static List<TurretType> all() {
        return VIEW;
    }

    /**
     * Looks up a turret type by {@code namespace:path} id, accepting a plain path as a
     * {@linkplain TurretType#BUILTIN_NAMESPACE built-in} id.
     */
    public static Optional<TurretType> byId(String id) {
        // An id with no colon is treated as a built-in path, e.g. "laser_turret" becomes
        // "openmodularturrets:laser_turret"; an unknown id gives empty.
        String full = id.indexOf(':') >= 0 ? id : TurretType.BUILTIN_NAMESPACE + ":" + id;
        return Optional.ofNullable(BY_ID.get(full));
    }
}
