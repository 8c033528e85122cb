/*
 * Maps points and directions between a local frame and the world: toWorld shifts by rotationPoint,
 * scales, rotates, then adds position, and toLocal undoes those steps in reverse order.
 */
package pellaren.openmodularturrets.core.world;

public record Pose(Vector3 position, Quaternion orientation, Vector3 rotationPoint, Vector3 scale) {
    public static final Pose IDENTITY =
            new Pose(Vector3.ZERO, new Quaternion(0, 0, 0, 1), Vector3.ZERO, new Vector3(1, 1, 1));

    public Vector3 toWorld(Vector3 local) {
        return orientation.rotate(multiply(local.subtract(rotationPoint), scale)).add(position);
    }

    public Vector3 toLocal(Vector3 world) {
        return divide(orientation.inverseRotate(world.subtract(position)), scale).add(rotationPoint);
    }

    /** Converts a direction or velocity without applying position or rotation point. */
    public Vector3 directionToWorld(Vector3 local) {
        return orientation.rotate(multiply(local, scale));
    }

    public Vector3 directionToLocal(Vector3 world) {
        // Dividing by scale means a zero scale component gives infinite or NaN coordinates.
        return divide(orientation.inverseRotate(world), scale);
    }

    public boolean isIdentity() {
        // Record equality compares components exactly, so quaternion (0,0,0,-1), the same rotation
        // as (0,0,0,1), is not reported as identity.
        return equals(IDENTITY);
    }

    private static Vector3 multiply(Vector3 a, Vector3 b) {
        return new Vector3(a.x() * b.x(), a.y() * b.y(), a.z() * b.z());
    }

    private static Vector3 divide(Vector3 a, Vector3 b) {
        return new Vector3(a.x() / b.x(), a.y() / b.y(), a.z() / b.z());
    }
}
