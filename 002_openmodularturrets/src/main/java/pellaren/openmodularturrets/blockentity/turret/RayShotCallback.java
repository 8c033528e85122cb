package pellaren.openmodularturrets.blockentity.turret;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Fired server-side after each ray shot resolves, with the ray's start and aimed end;
 * {@code hit} is the entity struck, or {@code null} when no entity was struck.
 */
@FunctionalInterface
public interface RayShotCallback {

    /** {@code hit} is null for a miss, a block hit or a void shot. */
    void onRayShot(TurretBlockEntity turret, Vec3 start, Vec3 end, @Nullable Entity hit);

    /** Register a listener. */
    static void register(RayShotCallback listener) {
        // Listeners are never removed; each registration adds one more call per ray.
        RayShotListeners.LISTENERS.add(listener);
    }

    /** Notify every registered listener of a shot. */
    static void fire(TurretBlockEntity turret, Vec3 start, Vec3 end, @Nullable Entity hit) {
        // Called once per ray, so a scattershot notifies listeners several times per trigger.
        for (RayShotCallback listener : RayShotListeners.LISTENERS) {
            listener.onRayShot(turret, start, end, hit);
        }
    }
}
