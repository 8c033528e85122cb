package pellaren.openmodularturrets.core.turret;

import java.util.Optional;

import pellaren.openmodularturrets.core.base.AmmoDraw;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;

/**
 * The mutable state of one turret: the shot cooldown counter and the concealment cycle.
 */
public final class TurretState {
    /**
     * Ticks without a live target before a concealing turret retracts.
     */
    public static final int CONCEAL_AFTER_TICKS = 40;
    private int ticksSinceShot;
    private int ticksWithoutTarget;
    /**
     * Whether this deployment's opening deploy animation has played.
     */
    private boolean playedDeploy;

    public TurretState() {
    }

    /**
     * The cooled-down/active/powered gate — the turret's last internal check before firing.
     */
    public boolean isReady(TurretBaseLogic base, TurretType type) {
        // All three must hold; the cooldown count must reach the base's cooldown for this type.
        return ticksSinceShot >= base.getFireCooldownTicks(type)
                && base.isActive()
                && base.hasEnergyForShot(type);
    }

    /**
     * Ticks since the last shot.
     */
    public int getTicksSinceShot() {
        return ticksSinceShot;
    }

    /**
     * Sets the ticks since the last shot.
     */
    public void setTicksSinceShot(int ticksSinceShot) {
        this.ticksSinceShot = ticksSinceShot;
    }

    /**
     * One server tick of cooldown.
     */
    public void tick() {
        ticksSinceShot++;
    }

    /**
     * A successful shot with the drawn ammo (absent for ammoless turrets).
     */
    public record Shot(Optional<AmmoDraw> ammo) {
    }

    /**
     * Commits one shot: the cooldown/active/power gate, ammo extraction when the type needs ammo,
     * power drain and cooldown reset. Empty means the turret stays quiet (gate closed or out of ammo).
     */
    public Optional<Shot> beginShot(TurretBaseLogic base, TurretType type) {
        if (!isReady(base, type)) {
            return Optional.empty();
        }

        Optional<AmmoDraw> ammo = Optional.empty();
        if (base.getRequiredAmmo(type).isPresent()) {
            // Ammo is drawn only once the gate is open, so a closed gate never consumes ammo.
            ammo = base.drawAmmo(type);
            if (ammo.isEmpty()) {
                return Optional.empty();
            }
        }

        // Energy drain and cooldown reset come only after ammo succeeds, so running dry costs
        // neither.
        base.consumeShotEnergy(type);
        ticksSinceShot = 0;
        return Optional.of(new Shot(ammo));
    }

    /**
     * What concealment demands this tick: nothing, retract, the deploy animation or a reveal.
     */
    public enum Concealment {
        NONE, RETRACT, DEPLOY, REVEAL
    }

    /**
     * Advances the concealment cycle: the deploy animation plays once when a target appears;
     * after {@link #CONCEAL_AFTER_TICKS} ticks without a target a turret that is not concealed
     * retracts. When concealment is switched off, a concealed turret reveals.
     */
    public Concealment updateConcealment(boolean concealmentEnabled, boolean isConcealed, boolean hasTarget) {
        if (!concealmentEnabled) {
            // While disabled the counters stay untouched and resume when concealment is switched
            // back on.
            return isConcealed ? Concealment.REVEAL : Concealment.NONE;
        }
        if (hasTarget) {
            ticksWithoutTarget = 0;
            if (playedDeploy) {
                return Concealment.NONE;
            }
            playedDeploy = true;
            return Concealment.DEPLOY;
        }
        // An already concealed turret only counts ticks and never retracts again.
        if (isConcealed || ticksWithoutTarget < CONCEAL_AFTER_TICKS) {
            ticksWithoutTarget++;
            return Concealment.NONE;
        }
        ticksWithoutTarget = 0;
        // Clearing this lets the next target trigger DEPLOY again.
        playedDeploy = false;
        return Concealment.RETRACT;
    }
}
