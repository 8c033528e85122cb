/*
 * Turns a live turret base into card records and writes them back. capture and captureTrust read
 * the base logic and trust manager into MemoryCardData parts; apply and applyTrust push those
 * parts onto a machine.
 */
package pellaren.openmodularturrets.core.card;

import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.core.security.TrustManager;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;

/**
 * Who may copy settings off a machine and paste them onto another, and how settings travel between
 * a machine and a card. Both copying and pasting need admin rights.
 */
public final class MemoryCardRules {
    private MemoryCardRules() {
    }

    public static boolean canCopy(final TrustManager trustManager, final PlayerInfo player) {
        return trustManager.isAdmin(player);
    }

    public static boolean canPaste(final TrustManager trustManager, final PlayerInfo player) {
        return trustManager.isAdmin(player);
    }

    /**
     * Mode and multi-targeting come from the logic itself, while the four targeting values come
     * from its TargetingSettings.
     */
    public static MemoryCardData.BaseSettings capture(final TurretBaseLogic logic) {
        final TargetingSettings targeting = logic.getTargetingSettings();
        return new MemoryCardData.BaseSettings(
                logic.getMode(),
                logic.isMultiTargeting(),
                targeting.isTargetPlayers(),
                targeting.isTargetMobs(),
                targeting.isTargetPassive(),
                targeting.getRange()
        );
    }

    public static MemoryCardData.TrustSettings captureTrust(final TrustManager trustManager) {
        return new MemoryCardData.TrustSettings(trustManager.getTrustedPlayers());
    }

    public static void apply(final MemoryCardData.BaseSettings settings, final TurretBaseLogic logic) {
        logic.setMode(settings.mode());
        logic.setMultiTargeting(settings.multiTargeting());
        logic.setTargetPlayers(settings.targetPlayers());
        logic.setTargetMobs(settings.targetMobs());
        logic.setTargetPassive(settings.targetPassive());

        // Max range is recomputed for this base before clamping, so a pasted range is bounded by
        // this machine's limit and not by the limit where the card was written. For example, card
        // range 20 with a local max of 14 sets 14.
        logic.updateMaxRange();
        logic.setRange(Math.min(settings.range(), logic.getTargetingSettings().getMaxRange()));
    }

    public static void applyTrust(final MemoryCardData.TrustSettings settings, final TrustManager trustManager) {
        // The manager's own current owner is passed back in, so the card supplies only the trusted
        // player list and never changes who owns the machine.
        trustManager.load(trustManager.getOwner(), settings.trustedPlayers());
    }
}
