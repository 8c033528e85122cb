package pellaren.openmodularturrets.core.world;

import pellaren.omlib.core.world.Face;

/**
 * A point or direction in world space, free of game types.
 */
public record Vector3(double x, double y, double z) {
    public static final Vector3 ZERO = new Vector3(0, 0, 0);

    /** The unit outward normal of {@code face}. */
    public static Vector3 of(Face face) {
        return new Vector3(face.getStepX(), face.getStepY(), face.getStepZ());
    }

    public Vector3 add(Vector3 other) {
        return new Vector3(x + other.x, y + other.y, z + other.z);
    }

    /** This minus {@code other}. */
    public Vector3 subtract(Vector3 other) {
        return new Vector3(x - other.x, y - other.y, z - other.z);
    }

    public Vector3 scale(double factor) {
        return new Vector3(x * factor, y * factor, z * factor);
    }

    public double dot(Vector3 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    /** The right-handed cross product, this × {@code other}. */
    public Vector3 cross(Vector3 other) {
        // Example: (1, 0, 0) × (0, 1, 0) = (0, 0, 1). Swapping the operands negates the result.
        return new Vector3(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
    }

    public double length() {
        // This is the square root of the dot product with itself, so (3, 4, 0) has length 5 and
        // ZERO has length 0.
        return Math.sqrt(dot(this));
    }
}
