package pellaren.openmodularturrets.blockentity.turret;

import net.minecraft.world.phys.Vec3;

import pellaren.omlib.core.world.Face;
import pellaren.openmodularturrets.core.world.Pose;
import pellaren.openmodularturrets.core.world.Vector3;

/**
 * Where the turret is, this tick: the pose of the contraption it rides, its face, and its centre,
 * aim axis and velocity in the world. Free-standing turrets get the identity pose.
 *
 * <p>Converts between Minecraft's {@link Vec3} and the core's {@link Vector3} component by
 * component.
 */
public record TurretMount(Pose pose, Face face, Vec3 centre, Vec3 up, Vec3 velocity) {

    /** A point from the turret's own frame out to the world. */
    public Vec3 toWorld(Vec3 plotPoint) {
        return toVec3(pose.toWorld(toVector(plotPoint)));
    }

    /** A world point pulled back into the turret's own frame. */
    public Vec3 toLocal(Vec3 worldPoint) {
        return toVec3(pose.toLocal(toVector(worldPoint)));
    }

    /** A world direction pulled back into the turret's own orientation. */
    public Vec3 toLocalDirection(Vec3 worldDirection) {
        return toVec3(pose.directionToLocal(toVector(worldDirection)));
    }

    /** True when the turret rides a contraption. */
    public boolean isOnContraption() {
        return !pose.isIdentity();
    }

    /**
     * Plain component-wise copies between the two vector types. No scaling or axis change.
     */
    static Vector3 toVector(Vec3 vec) {
        return new Vector3(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    static Vec3 toVec3(Vector3 vector) {
        return new Vec3(vector.x(), vector.y(), vector.z());
    }
}
