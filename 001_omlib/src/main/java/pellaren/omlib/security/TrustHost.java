package pellaren.omlib.security;

import net.minecraft.world.Container;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustManager;

import org.jetbrains.annotations.Nullable;

/**
 * An owned host whose owner and trusted players are kept by a {@link TrustManager}; the owner
 * methods go through it.
 */
public interface TrustHost extends OwnedHost {

    TrustManager getTrustManager();

    @Nullable
    @Override
    default PlayerIdentity getOwner() {
        return getTrustManager().getOwner();
    }

    /**
     * An existing owner is never replaced.
     */
    @Override
    default boolean claim(PlayerIdentity owner) {
        // A claim against an owned host changes nothing and runs no change callback.
        if (getOwner() != null) {
            return false;
        }
        // Goes through setOwner, so an override of it also sees claims. The manager then drops the
        // new owner from the trusted list.
        setOwner(owner);
        return true;
    }

    @Override
    default void setOwner(PlayerIdentity owner) {
        getTrustManager().setOwner(owner);
    }

    /**
     * The trusted players stay.
     */
    @Override
    default void clearOwner() {
        getTrustManager().clearOwner();
    }

    /**
     * Null when the host keeps no inventory.
     */
    @Nullable
    default Container getInventory() {
        // The default for hosts without storage; hosts with an inventory override this.
        return null;
    }
}
