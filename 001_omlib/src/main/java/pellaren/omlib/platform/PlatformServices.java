package pellaren.omlib.platform;

import java.util.Objects;

/**
 * Bundle of loader services; the constructor rejects a missing service up front.
 */
public record PlatformServices(LoaderInfo loaderInfo, Fuel fuel, Network network, Menus menus, Energy energy) {

    public PlatformServices {
        // Checked at construction, so a missing service fails here rather than at its first use.
        Objects.requireNonNull(loaderInfo, "loaderInfo");
        Objects.requireNonNull(fuel, "fuel");
        Objects.requireNonNull(network, "network");
        Objects.requireNonNull(menus, "menus");
        Objects.requireNonNull(energy, "energy");
    }
}
