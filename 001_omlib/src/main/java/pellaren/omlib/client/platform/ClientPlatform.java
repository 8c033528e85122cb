/*
 * Lazily builds and caches one ClientPlatformServices wrapping ForgeClientNetwork around the
 * network from Platform.network(). network() installs the services on first use, so calling
 * ensureInstalled early is optional.
 */
package pellaren.omlib.client.platform;

import pellaren.omlib.client.platform.forge.ForgeClientNetwork;
import pellaren.omlib.platform.Platform;
import pellaren.omlib.platform.forge.ForgeNetwork;

public final class ClientPlatform {

    private static ClientPlatformServices services;

    private ClientPlatform() {
    }

    /**
     * Synchronized, so concurrent first callers create the services only once.
     */
    public static synchronized void ensureInstalled() {
        if (services == null) {
            services = loaderServices();
        }
    }

    public static ClientNetwork network() {
        return services().network();
    }

    private static ClientPlatformServices services() {
        ensureInstalled();
        return services;
    }

    private static ClientPlatformServices loaderServices() {
        // The cast requires Platform.network() to be a ForgeNetwork; any other type throws
        // ClassCastException here.
        return new ClientPlatformServices(new ForgeClientNetwork((ForgeNetwork) Platform.network()));
    }
}
