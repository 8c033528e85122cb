package pellaren.openmodularturrets.client.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Client-side plugin that registers turret models. Discovered through its own entrypoint.
 */
@FunctionalInterface
public interface OMTClientPlugin {

    /** Entrypoint name under which client plugins are discovered. */
    String ENTRYPOINT = "openmodularturrets_client";

    /**
     * Receives the registrar and adds this plugin's turret models through it; the only method a
     * plugin must implement.
     */
    void registerTurretModels(TurretModelRegistrar registrar);

    /** Marks a client plugin class. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Register {
    }
}
