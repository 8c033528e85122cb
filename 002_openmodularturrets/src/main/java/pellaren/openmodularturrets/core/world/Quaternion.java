/*
 * Rotates a vector as v + w·t + u×t with u the vector part and t = 2(u×v); inverseRotate negates
 * u, undoing rotate for unit quaternions.
 */
package pellaren.openmodularturrets.core.world;

public record Quaternion(double x, double y, double z, double w) {
    public Vector3 rotate(Vector3 v) {
        return rotate(x, y, z, w, v);
    }

    public Vector3 inverseRotate(Vector3 v) {
        return rotate(-x, -y, -z, w, v);
    }

    private static Vector3 rotate(double x, double y, double z, double w, Vector3 v) {
        Vector3 u = new Vector3(x, y, z);
        Vector3 t = u.cross(v).scale(2);
        return v.add(t.scale(w)).add(u.cross(t));
    }
}
