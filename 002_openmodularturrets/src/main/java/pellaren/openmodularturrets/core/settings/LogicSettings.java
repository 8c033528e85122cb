/*
 * Read-only source of game tunables: stats per turret type, capacity per base tier, expander stack
 * counts, addon generation rates, global targeting switches, and entity name sets that block
 * targets or force them hostile or neutral.
 */
package pellaren.openmodularturrets.core.settings;

import java.util.Set;

import pellaren.openmodularturrets.core.turret.TurretType;

public interface LogicSettings {
    TurretStats turret(TurretType type);

    BaseTierStats baseTier(int tier);

    int expanderStacks(int tier);

    int solarPanelGeneration();

    int redstoneReactorGeneration();

    boolean turretsNeedAmmo();

    boolean dropTurretsOverMaxSimultaneous();

    boolean unownedBasesActive();

    boolean turretsConcealWithoutAddon();

    boolean globalCanTargetPlayers();

    boolean globalCanTargetNeutrals();

    boolean globalCanTargetMobs();

    Set<String> blockedEntities();

    Set<String> forcedHostileEntities();

    Set<String> forcedNeutralEntities();

    int turretWarningDistance();

    int targetSearchTicks();
}
