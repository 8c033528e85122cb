/*
 * Holds an ammunition id made of a namespace and a path, each checked against its own pattern when
 * created. Instances come only from the factory methods: the constants use the fixed
 * openmodularturrets namespace. Equality, hashing and the colon-joined id all use both parts.
 */
package pellaren.openmodularturrets.core.turret;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * An ammunition identifier for physical-round turrets: a namespaced id (e.g.
 * {@code openmodularturrets:bullet}).
 */
public final class AmmoType {
    /**
     * Both patterns need at least one character and reject uppercase; only the path may contain a
     * slash.
     */
    private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9_.-]+");
    private static final Pattern PATH = Pattern.compile("[a-z0-9_./-]+");

    /**
     * These constants must stay below the patterns, because static fields initialise in order and
     * the constructor would otherwise use null patterns.
     */
    public static final AmmoType BLAZING_CLAY = builtIn("blazing_clay");
    public static final AmmoType BULLET = builtIn("bullet");
    public static final AmmoType FERRO_SLUG = builtIn("ferro_slug");
    public static final AmmoType GRENADE = builtIn("grenade");
    public static final AmmoType ROCKET = builtIn("rocket");
    public static final AmmoType POTATO = builtIn("potato");
    public static final AmmoType BOLT = builtIn("bolt");
    public static final AmmoType DISPOSABLE = builtIn("disposable");

    private final String namespace;
    private final String path;

    private AmmoType(String namespace, String path) {
        // A null part throws NullPointerException before matching; a non-matching part throws
        // IllegalArgumentException.
        if (!NAMESPACE.matcher(Objects.requireNonNull(namespace)).matches()) {
            throw new IllegalArgumentException("Invalid ammo namespace: " + namespace);
        }
        if (!PATH.matcher(Objects.requireNonNull(path)).matches()) {
            throw new IllegalArgumentException("Invalid ammo path: " + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static AmmoType of(String namespace, String path) {
        return new AmmoType(namespace, path);
    }

    private static AmmoType builtIn(String path) {
        return new AmmoType("openmodularturrets", path);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    /**
     * The full namespaced id, e.g. {@code openmodularturrets:bullet}.
     */
    public String getId() {
        return namespace + ":" + path;
    }

    /**
     * The namespace is dropped, so ammo types that share a path serialise to the same name.
     */
    public String getSerializedName() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        // For example, of("openmodularturrets", "bullet") equals BULLET.
        return o instanceof AmmoType other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return getId();
    }
}
