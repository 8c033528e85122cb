/*
 * Immutable holder for the client network; a null network throws NullPointerException.
 */
package pellaren.omlib.client.platform;

import java.util.Objects;

public record ClientPlatformServices(ClientNetwork network) {

    public ClientPlatformServices {
        Objects.requireNonNull(network, "network");
    }
}
