/*
 * Answers security queries against a level: a player's team is looked up in the current level,
 * while the two access flags are read straight from the given OwnershipSettings.
 */
package pellaren.omlib.security;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

import pellaren.omlib.core.security.SecurityEnvironment;

public class LevelSecurityEnvironment implements SecurityEnvironment {
    private final Supplier<Level> level;
    private final OwnershipSettings settings;

    public LevelSecurityEnvironment(Supplier<Level> level, OwnershipSettings settings) {
        this.level = level;
        this.settings = settings;
    }

    @Override
    public Optional<String> getTeam(UUID playerId, String playerName) {
        // The supplier is read on every call and may give null, in which case no team is reported.
        Level currentLevel = level.get();
        if (currentLevel == null) {
            return Optional.empty();
        }
        PlayerTeam team = currentLevel.m_6188_().m_83500_(playerName);
        // Teams are found by player name, not UUID; a name that belongs to no team gives empty.
        return team == null ? Optional.empty() : Optional.of(team.m_5758_());
    }

    @Override
    public boolean operatorsCanAccessOwnedBlocks() {
        return settings.operatorsCanAccessOwnedBlocks();
    }

    @Override
    public boolean damageTrustedPlayers() {
        return settings.damageTrustedPlayers();
    }
}
