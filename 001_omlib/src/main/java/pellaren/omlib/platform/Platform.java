/*
 * Holds one lazily built PlatformServices bundle of Forge implementations and hands out its loader
 * info, fuel, network, menu and energy services through static getters. Every getter goes through
 * services(), which calls the synchronized ensureInstalled first, so the bundle is built by
 * whichever getter runs first and is reused after that.
 */
package pellaren.omlib.platform;

import pellaren.omlib.platform.forge.ForgeEnergy;
import pellaren.omlib.platform.forge.ForgeFuel;
import pellaren.omlib.platform.forge.ForgeLoaderInfo;
import pellaren.omlib.platform.forge.ForgeMenus;
import pellaren.omlib.platform.forge.ForgeNetwork;

/**
 * Single access point for loader-dependent services. Feature code calls
 * {@code Platform.x()} and never sees the loader.
 */
public final class Platform {

    private static PlatformServices services;

    private Platform() {
    }

    /**
     * Populates the loader services once. Safe to call repeatedly.
     */
    public static synchronized void ensureInstalled() {
        // The null check runs under the class lock, so concurrent first calls build the bundle
        // only once, and later calls keep the instance that is already there.
        if (services == null) {
            services = loaderServices();
        }
    }

    public static LoaderInfo loaderInfo() {
        return services().loaderInfo();
    }

    public static Fuel fuel() {
        return services().fuel();
    }

    public static Network network() {
        return services().network();
    }

    public static Menus menus() {
        return services().menus();
    }

    public static Energy energy() {
        return services().energy();
    }

    private static PlatformServices services() {
        ensureInstalled();
        return services;
    }

    private static PlatformServices loaderServices() {
        return new PlatformServices(new ForgeLoaderInfo(), new ForgeFuel(), new ForgeNetwork(), new ForgeMenus(), new ForgeEnergy());
    }
}
