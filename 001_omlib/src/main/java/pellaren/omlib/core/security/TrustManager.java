package pellaren.omlib.core.security;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * A host's owner and trusted players, and every access rule drawn from them. Players are matched
 * by UUID only. Every change runs the change callback, so the host can save and sync.
 *
 * <p>The owner and, while operators may access owned blocks, an operator have ADMIN; a trusted
 * player has their listed level, with or without an owner. The owner's team-mates get no access
 * but are spared by turrets like trusted players.</p>
 */
public class TrustManager {
    private final SecurityEnvironment env;
    private final Runnable onChange;
    private final AccessProfile profile;
    /**
     * Never holds the owner: setOwner, load and addTrustedPlayer all keep the owner's UUID out.
     */
    private final List<TrustedPlayer> trusted = new ArrayList<>();
    /** Null while the host has no owner. */
    private PlayerIdentity owner;

    /** Hands out every access level. */
    public TrustManager(SecurityEnvironment env, Runnable onChange) {
        // With ALL_LEVELS, floor and step pass every level through.
        this(env, onChange, AccessProfile.ALL_LEVELS);
    }

    public TrustManager(SecurityEnvironment env, Runnable onChange, AccessProfile profile) {
        this.env = env;
        this.onChange = onChange;
        this.profile = profile;
    }

    /** Null when the host has no owner. */
    public PlayerIdentity getOwner() {
        return owner;
    }

    /** The new owner leaves the trusted list, if on it. */
    public void setOwner(PlayerIdentity owner) {
        this.owner = owner;
        // Runs before the callback, so a saved or synced state never lists the owner as trusted
        // too.
        trusted.removeIf(entry -> owner.is(entry.getUuid()));
        onChange.run();
    }

    /** The trusted list stays. */
    public void clearOwner() {
        // Former trusted players keep their levels, and through getAccessLevel their access.
        owner = null;
        onChange.run();
    }

    /** Read-only; entries change only through this manager. */
    public List<TrustedPlayer> getTrustedPlayers() {
        return Collections.unmodifiableList(trusted);
    }

    /**
     * Replaces the owner and the list with copies of {@code entries}. Levels the profile does not
     * allow round down, and an entry for the owner is dropped. Runs the change callback, so pasted
     * trust is saved and synced. A null owner leaves the host unowned.
     */
    public void load(PlayerIdentity owner, List<TrustedPlayer> entries) {
        this.owner = owner;
        // Cleared first, so no entry of the previous list survives a load.
        trusted.clear();
        for (TrustedPlayer entry : entries) {
            if (owner == null || !owner.is(entry.getUuid())) {
                // Copied into a new entry, so later level changes here do not reach the caller's
                // list. For example, OPEN_GUI under TRUSTED_AND_ADMIN is stored as NONE.
                trusted.add(new TrustedPlayer(entry.getIdentity(), profile.floor(entry.getAccessLevel())));
            }
        }
        onChange.run();
    }

    public AccessProfile getProfile() {
        return profile;
    }

    /** Empty for a player without access: a stranger, a team-mate, or an operator while operators are kept out. */
    public Optional<AccessLevel> getAccessLevel(PlayerInfo player) {
        // Checked before the list, so an operator who is also listed gets ADMIN rather than the
        // listed level.
        if (isOwner(player) || isPrivilegedOperator(player)) {
            return Optional.of(AccessLevel.ADMIN);
        }
        // A listed player at NONE gets NONE, not empty: trusted, yet below OPEN_GUI.
        return find(player.uuid()).map(TrustedPlayer::getAccessLevel);
    }

    public boolean hasAccess(PlayerInfo player, AccessLevel required) {
        // Built on getAccessLevel, so the server allows exactly what the screens offer.
        return getAccessLevel(player).map(level -> level.isAtLeast(required)).orElse(false);
    }

    public boolean canOpenGui(PlayerInfo player) {
        return hasAccess(player, AccessLevel.OPEN_GUI);
    }

    public boolean isAdmin(PlayerInfo player) {
        return hasAccess(player, AccessLevel.ADMIN);
    }

    /** The owner alone; operators are not owners. */
    public boolean isOwner(PlayerInfo player) {
        return owner != null && owner.is(player.uuid());
    }

    /** Owner actions such as disowning: the owner, or an operator while operators may access owned blocks. */
    public boolean canPerformOwnerAction(PlayerInfo player) {
        return isOwner(player) || isPrivilegedOperator(player);
    }

    /** The owner or a trusted player at any level. */
    public boolean isOwnerOrTrusted(PlayerIdentity player) {
        // Operators do not count here; only the owner and list entries do.
        return (owner != null && owner.is(player.uuid())) || find(player.uuid()).isPresent();
    }

    /** The owner, trusted players and the owner's team-mates are never targeted. */
    public boolean isProtectedFromTargeting(PlayerInfo player) {
        // Team-mates are protected even though getAccessLevel gives them nothing.
        return isOwnerOrTrusted(player.identity()) || isOwnersTeamMate(player.uuid(), player.name());
    }

    /**
     * The owner is never hurt; trusted players and the owner's team-mates only when the
     * environment allows damaging trusted players; anyone else always.
     */
    public boolean canDamagePlayer(PlayerIdentity player) {
        if (owner != null && owner.is(player.uuid())) {
            return false;
        }
        // The team lookup runs only for a player who is not listed, since || stops at the first
        // true.
        if (find(player.uuid()).isPresent() || isOwnersTeamMate(player.uuid(), player.name())) {
            return env.damageTrustedPlayers();
        }
        return true;
    }

    /** Stores the player's current name for the owner and their list entry, so teams match it. */
    public void refreshName(PlayerInfo player) {
        boolean changed = false;
        // Matched by UUID, so a renamed owner is still found and the stored name replaced.
        if (owner != null && owner.is(player.uuid()) && !owner.name().equals(player.name())) {
            owner = player.identity();
            changed = true;
        }
        Optional<TrustedPlayer> entry = find(player.uuid());
        if (entry.isPresent() && !entry.get().getName().equals(player.name())) {
            // The identity is replaced in place; the entry keeps its level.
            entry.get().setIdentity(player.identity());
            changed = true;
        }
        // The callback runs once, and only when a name actually changed.
        if (changed) {
            onChange.run();
        }
    }

    /** New players start at NONE. */
    public TrustResult addTrustedPlayer(PlayerInfo actor, PlayerIdentity target) {
        // Checked first, so a non-admin always gets NO_PERMISSION, whatever the target.
        if (!isAdmin(actor)) {
            return TrustResult.NO_PERMISSION;
        }
        if (owner != null && owner.is(target.uuid())) {
            return TrustResult.IS_OWNER;
        }
        if (find(target.uuid()).isPresent()) {
            return TrustResult.ALREADY_TRUSTED;
        }
        // floor(NONE) is NONE on both profiles.
        trusted.add(new TrustedPlayer(target, profile.floor(AccessLevel.NONE)));
        onChange.run();
        return TrustResult.SUCCESS;
    }

    public TrustResult removeTrustedPlayer(PlayerInfo actor, UUID target) {
        if (!isAdmin(actor)) {
            return TrustResult.NO_PERMISSION;
        }
        Optional<TrustedPlayer> entry = find(target);
        if (entry.isEmpty()) {
            return TrustResult.NOT_TRUSTED;
        }
        // Removes the entry found, the first with this UUID.
        trusted.remove(entry.get());
        onChange.run();
        return TrustResult.SUCCESS;
    }

    /** Moves the level to the next one the profile allows in the direction of {@code delta}. */
    public TrustResult changeAccessLevel(PlayerInfo actor, UUID target, int delta) {
        if (!isAdmin(actor)) {
            return TrustResult.NO_PERMISSION;
        }
        Optional<TrustedPlayer> entry = find(target);
        if (entry.isEmpty()) {
            return TrustResult.NOT_TRUSTED;
        }
        // For example, NONE with delta 1 gives OPEN_GUI on ALL_LEVELS but ADMIN on
        // TRUSTED_AND_ADMIN. ADMIN with delta 1 stays ADMIN.
        AccessLevel level = profile.step(entry.get().getAccessLevel(), delta);
        if (level == entry.get().getAccessLevel()) {
            // Reported without running the callback.
            return TrustResult.UNCHANGED;
        }
        entry.get().setAccessLevel(level);
        onChange.run();
        return TrustResult.SUCCESS;
    }

    private Optional<TrustedPlayer> find(UUID uuid) {
        // Linear scan; the first match wins.
        return trusted.stream().filter(entry -> entry.getUuid().equals(uuid)).findFirst();
    }

    private boolean isPrivilegedOperator(PlayerInfo player) {
        // Both must hold: operator status alone grants nothing while the environment forbids it.
        return player.operator() && env.operatorsCanAccessOwnedBlocks();
    }

    /** Teams are looked up by name; an owner or player in no team has no team-mates. */
    private boolean isOwnersTeamMate(UUID uuid, String name) {
        if (owner == null) {
            return false;
        }
        Optional<String> ownerTeam = env.getTeam(owner.uuid(), owner.name());
        // Optional.equals requires both teams to be present and equal by name, so two players in
        // no team are not team-mates.
        return ownerTeam.isPresent() && ownerTeam.equals(env.getTeam(uuid, name));
    }
}
