/*
 * Holds the shared listener list that RayShotCallback.register appends to and RayShotCallback.fire
 * walks on every ray shot.
 */
package pellaren.openmodularturrets.blockentity.turret;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registry behind {@link RayShotCallback}.
 */
final class RayShotListeners {

    /**
     * Copy-on-write, so a listener registered during fire does not disturb the ongoing iteration.
     */
    static final List<RayShotCallback> LISTENERS = new CopyOnWriteArrayList<>();

    private RayShotListeners() {}
}
