/*
 * Tests TrustManager's access rules against the Env class below, a SecurityEnvironment whose team
 * map, operator switch and damage switch each test sets as it goes. Each test gets a fresh manager
 * whose change listener bumps the changes counter, so tests count notifications by comparing it
 * before and after a call. Most tests first fix the owner with setOwner, or fix the owner and the
 * trusted list together with load through trustAt, and then query rights for the fixed players
 * below.
 */
package pellaren.omlib.core.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class TrustManagerTest {
    /**
     * Only OP has the operator flag set; each id comes from the name, so each player keeps the
     * same id on every run.
     */
    private static final PlayerInfo OWNER = player("owner", false);
    private static final PlayerInfo OP = player("op", true);
    private static final PlayerInfo STRANGER = player("stranger", false);
    private static final PlayerInfo MATE = player("mate", false);
    private static final PlayerInfo TRUSTED = player("trusted", false);

    private final Env env = new Env();
    private int changes;
    /**
     * The listener reads and bumps the changes field, so each notification adds one.
     */
    private final TrustManager trust = new TrustManager(env, () -> changes++);

    private static PlayerInfo player(String name, boolean op) {
        // nameUUIDFromBytes derives the id from the name's bytes alone, so the same name always
        // gives the same UUID.
        return new PlayerInfo(UUID.nameUUIDFromBytes(name.getBytes()), name, op);
    }

    private void trustAt(AccessLevel level) {
        // Makes OWNER the owner and TRUSTED the only trusted entry, at the given level.
        trust.load(OWNER.identity(), List.of(new TrustedPlayer(TRUSTED.identity(), level)));
    }

    @Test
    void ownerHasEveryOwnerRight() {
        trust.setOwner(OWNER.identity());
        // The owner reads as ADMIN without having an entry in the trusted list.
        assertEquals(Optional.of(AccessLevel.ADMIN), trust.getAccessLevel(OWNER));
        assertTrue(trust.isOwner(OWNER) && trust.canPerformOwnerAction(OWNER) && trust.isProtectedFromTargeting(OWNER));
        // Even with trusted players open to damage, the owner still cannot be damaged.
        env.damage = true;
        assertFalse(trust.canDamagePlayer(OWNER.identity()));
    }

    @Test
    void operatorIsAdminOnlyWhileTheSettingAllowsIt() {
        trust.setOwner(OWNER.identity());
        // With operator access on, OP gets admin and owner actions but neither ownership nor
        // protection from targeting.
        env.ops = true;
        assertTrue(trust.isAdmin(OP) && trust.canPerformOwnerAction(OP));
        assertFalse(trust.isOwner(OP) || trust.isProtectedFromTargeting(OP));
        // With the setting off, OP has no access level at all.
        env.ops = false;
        assertEquals(Optional.empty(), trust.getAccessLevel(OP));
        assertFalse(trust.canPerformOwnerAction(OP));
    }

    @Test
    void trustedPlayerHasTheirLevel() {
        // Each pass reloads TRUSTED at the next level, from NONE up to ADMIN.
        for (AccessLevel level : AccessLevel.values()) {
            trustAt(level);
            assertEquals(Optional.of(level), trust.getAccessLevel(TRUSTED));
            // GUI and settings rights follow isAtLeast; for example CHANGE_SETTINGS passes both
            // checks, while NONE passes neither.
            assertEquals(level.isAtLeast(AccessLevel.OPEN_GUI), trust.canOpenGui(TRUSTED));
            assertEquals(level.isAtLeast(AccessLevel.CHANGE_SETTINGS), trust.hasAccess(TRUSTED, AccessLevel.CHANGE_SETTINGS));
            assertEquals(level == AccessLevel.ADMIN, trust.isAdmin(TRUSTED));
            // No trust level, ADMIN included, grants owner actions.
            assertFalse(trust.canPerformOwnerAction(TRUSTED));
            // Even NONE counts as trusted and shields the player from targeting.
            assertTrue(trust.isOwnerOrTrusted(TRUSTED.identity()) && trust.isProtectedFromTargeting(TRUSTED));
        }
        // Whether a trusted player can be damaged follows only the environment's damage setting.
        assertFalse(trust.canDamagePlayer(TRUSTED.identity()));
        env.damage = true;
        assertTrue(trust.canDamagePlayer(TRUSTED.identity()));
    }

    @Test
    void teamMateIsSparedButHasNoAccess() {
        trust.setOwner(OWNER.identity());
        // Teams are looked up by UUID; sharing the owner's team protects MATE but grants no access
        // level.
        env.teams.put(OWNER.uuid(), "red");
        env.teams.put(MATE.uuid(), "red");
        assertEquals(Optional.empty(), trust.getAccessLevel(MATE));
        assertFalse(trust.isOwnerOrTrusted(MATE.identity()));
        assertTrue(trust.isProtectedFromTargeting(MATE));
        assertFalse(trust.canDamagePlayer(MATE.identity()));
        // Moving MATE to another team ends the protection.
        env.teams.put(MATE.uuid(), "blue");
        assertFalse(trust.isProtectedFromTargeting(MATE));
    }

    @Test
    void strangerHasNothing() {
        trust.setOwner(OWNER.identity());
        assertEquals(Optional.empty(), trust.getAccessLevel(STRANGER));
        assertFalse(trust.isOwnerOrTrusted(STRANGER.identity()) || trust.isProtectedFromTargeting(STRANGER));
        // Env's damage switch is still false here, yet a stranger can be damaged.
        assertTrue(trust.canDamagePlayer(STRANGER.identity()));
    }

    @Test
    void withoutOwnerOnlyTrustAndOperatorsCount() {
        // No owner: OWNER then has nothing, and sharing a team protects nobody.
        trust.load(null, List.of(new TrustedPlayer(TRUSTED.identity(), AccessLevel.ADMIN)));
        env.ops = true;
        env.teams.put(MATE.uuid(), "red");
        assertTrue(trust.isAdmin(OP) && trust.isAdmin(TRUSTED));
        assertFalse(trust.isOwner(OWNER) || trust.canOpenGui(OWNER) || trust.isProtectedFromTargeting(MATE));
    }

    @Test
    void addChecksRightsOwnerAndDuplicates() {
        trust.setOwner(OWNER.identity());
        // STRANGER has no right to add, so the call fails before the target is looked at.
        assertEquals(TrustResult.NO_PERMISSION, trust.addTrustedPlayer(STRANGER, MATE.identity()));
        // The empty name still gives IS_OWNER, so the owner is matched by UUID.
        assertEquals(TrustResult.IS_OWNER, trust.addTrustedPlayer(OWNER, new PlayerIdentity(OWNER.uuid(), "")));
        int before = changes;
        // A successful add notifies exactly once and stores the new entry at NONE.
        assertEquals(TrustResult.SUCCESS, trust.addTrustedPlayer(OWNER, MATE.identity()));
        assertEquals(before + 1, changes);
        assertEquals(AccessLevel.NONE, trust.getTrustedPlayers().get(0).getAccessLevel());
        // Duplicates are also found by UUID, whatever the name.
        assertEquals(TrustResult.ALREADY_TRUSTED, trust.addTrustedPlayer(OWNER, new PlayerIdentity(MATE.uuid(), "")));
    }

    @Test
    void removeChecksRightsAndPresence() {
        trustAt(AccessLevel.OPEN_GUI);
        // An OPEN_GUI player may not remove entries, not even their own.
        assertEquals(TrustResult.NO_PERMISSION, trust.removeTrustedPlayer(TRUSTED, TRUSTED.uuid()));
        assertEquals(TrustResult.NOT_TRUSTED, trust.removeTrustedPlayer(OWNER, STRANGER.uuid()));
        assertEquals(TrustResult.SUCCESS, trust.removeTrustedPlayer(OWNER, TRUSTED.uuid()));
        assertTrue(trust.getTrustedPlayers().isEmpty());
    }

    @Test
    void changeStepsThroughTheProfileLevels() {
        trustAt(AccessLevel.CHANGE_SETTINGS);
        // Rights are checked first: a stranger gets NO_PERMISSION although the target is trusted.
        assertEquals(TrustResult.NO_PERMISSION, trust.changeAccessLevel(STRANGER, TRUSTED.uuid(), 1));
        assertEquals(TrustResult.NOT_TRUSTED, trust.changeAccessLevel(OWNER, STRANGER.uuid(), 1));
        // In the default profile one step up from CHANGE_SETTINGS reaches ADMIN; a second step
        // stays there and gives UNCHANGED.
        assertEquals(TrustResult.SUCCESS, trust.changeAccessLevel(OWNER, TRUSTED.uuid(), 1));
        assertEquals(TrustResult.UNCHANGED, trust.changeAccessLevel(OWNER, TRUSTED.uuid(), 1));
        assertEquals(AccessLevel.ADMIN, trust.getTrustedPlayers().get(0).getAccessLevel());

        // Under TRUSTED_AND_ADMIN, one step from NONE goes straight to ADMIN.
        TrustManager simple = new TrustManager(env, () -> { }, AccessProfile.TRUSTED_AND_ADMIN);
        simple.load(OWNER.identity(), List.of(new TrustedPlayer(TRUSTED.identity(), AccessLevel.NONE)));
        assertEquals(TrustResult.SUCCESS, simple.changeAccessLevel(OWNER, TRUSTED.uuid(), 1));
        assertTrue(simple.isAdmin(TRUSTED));
    }

    @Test
    void loadNotifiesRoundsDownAndDropsTheOwner() {
        TrustManager simple = new TrustManager(env, () -> changes++, AccessProfile.TRUSTED_AND_ADMIN);
        // Under TRUSTED_AND_ADMIN, CHANGE_SETTINGS comes back as NONE, the owner's own entry is
        // dropped, and the whole load notifies once.
        simple.load(OWNER.identity(), List.of(new TrustedPlayer(TRUSTED.identity(), AccessLevel.CHANGE_SETTINGS),
                new TrustedPlayer(OWNER.identity(), AccessLevel.ADMIN)));
        assertEquals(1, changes);
        assertEquals(1, simple.getTrustedPlayers().size());
        assertEquals(AccessLevel.NONE, simple.getTrustedPlayers().get(0).getAccessLevel());
    }

    @Test
    void newOwnerLeavesTheTrustedList() {
        trustAt(AccessLevel.ADMIN);
        // Making a trusted player the owner removes their trusted entry.
        trust.setOwner(TRUSTED.identity());
        assertTrue(trust.getTrustedPlayers().isEmpty() && trust.isOwner(TRUSTED));
    }

    @Test
    void refreshNameStoresTheCurrentName() {
        // The owner is stored with the stale name "old".
        trust.load(new PlayerIdentity(OWNER.uuid(), "old"), List.of());
        int before = changes;
        // The first refresh stores "owner" and notifies; the second finds the name unchanged and
        // stays silent.
        trust.refreshName(OWNER);
        trust.refreshName(OWNER);
        assertEquals("owner", trust.getOwner().name());
        assertEquals(before + 1, changes);
    }

    /**
     * Tests set these fields directly; every method reads them live on each call.
     */
    private static final class Env implements SecurityEnvironment {
        final Map<UUID, String> teams = new HashMap<>();
        boolean ops;
        boolean damage;

        @Override
        public Optional<String> getTeam(UUID playerId, String playerName) {
            // A player missing from the map has no team.
            return Optional.ofNullable(teams.get(playerId));
        }

        @Override
        public boolean operatorsCanAccessOwnedBlocks() {
            return ops;
        }

        @Override
        public boolean damageTrustedPlayers() {
            return damage;
        }
    }
}
