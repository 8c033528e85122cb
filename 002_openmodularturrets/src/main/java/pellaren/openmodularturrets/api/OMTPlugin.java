package pellaren.openmodularturrets.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Entry point turret-content addons implement: declares turrets and
 * ammo through the given {@link TurretRegistrar}.
 */
@FunctionalInterface
public interface OMTPlugin {

    /** The entrypoint key plugins are declared under. */
    String ENTRYPOINT = "openmodularturrets";

    /**
     * Called once per plugin with the registrar; definitions added here become visible through
     * OMTApi only after registration freezes.
     */
    void registerTurrets(TurretRegistrar registrar);

    /** Marks an implementing plugin class. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Register {}
}
