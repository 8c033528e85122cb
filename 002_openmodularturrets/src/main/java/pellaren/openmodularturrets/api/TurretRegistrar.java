package pellaren.openmodularturrets.api;

/**
 * Passed to every {@link OMTPlugin}: declare additional turret types
 * and ammo definitions.
 */
public interface TurretRegistrar {

    /** Register an additional turret kind. */
    void registerTurret(TurretDefinition definition);

    /** Register an additional ammo definition. */
    void registerAmmo(AmmoDefinition ammo);
}
